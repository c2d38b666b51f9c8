/*
 * Adds A/B test and feature-flag state to each outgoing OkHttp request and reads the server's
 * answer back from the response. Active tests go out in the laquesis header as name@variation
 * items joined by #, and active flags go out in the laquesisff header as names joined by #. In the
 * response, laquesis items of the form name@variation|status marked t become executed tests pushed
 * to the active test list, and laquesisff items of the form name@channel are stored as banned
 * flags. Until Laquesis is initialized, requests pass through untouched.
 */
package com.syletia.laquesis.main;

import androidx.annotation.NonNull;

import com.newrelic.agent.android.instrumentation.Instrumented;
import com.newrelic.agent.android.instrumentation.okhttp3.OkHttp3Instrumentation;
import com.syletia.laquesis.common.Logger;
import com.syletia.laquesis.domain.entities.AbTest;
import com.syletia.laquesis.domain.entities.Channel;
import com.syletia.laquesis.domain.entities.EntitiesUtil;
import com.syletia.laquesis.domain.entities.Flag;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

@Instrumented
public class LaquesisInterceptor implements Interceptor {
  private final static String TEST_HEADER_NAME = "laquesis";
  private static final String FEATURE_FLAG_HEADER_NAME = "laquesisff";
  private final static String NAME_SEPARATOR = "@";
  private final static String ITEM_SEPARATOR = "#";
  /**
   * String.split takes a regex, so the pipe is escaped; a bare | would split between every
   * character.
   */
  private final static String STATUS_SEPARATOR = "\\|";
  private final static String EXECUTED_TRUE_STATUS = "t";
  private final static String EXECUTED_FALSE_STATUS = "f";
  private final static int FIRST_HEADER_COMPONENT = 0;
  /**
   * Equals 1, so each parsed item must split into exactly two parts, index 0 and index 1.
   */
  private final static int LAST_HEADER_COMPONENT = (FIRST_HEADER_COMPONENT + 1);

  public class InterceptedAbTests {
    private List<AbTest> executed;

    public List<AbTest> getExecuted() {
      // A null list yields a fresh empty list, so items added to that returned list are not kept.
      return executed == null ? new ArrayList<AbTest>() : executed;
    }

    public void setExecuted(List<AbTest> executed) {
      this.executed = executed;
    }
  }

  private String generateTestRequestHeaderValue(List<AbTest> testList) {
    StringBuilder headerVal = new StringBuilder();

    int count = 1;
    for (AbTest iter : testList) {
      headerVal.append(iter.getName());
      headerVal.append(NAME_SEPARATOR);
      headerVal.append(iter.getVariation());

      // The separator goes only between items: tests a@x and b@y give a@x#b@y, and an empty list
      // gives an empty string, which suppresses the header.
      if (count++ < testList.size()) headerVal.append(ITEM_SEPARATOR);
    }

    return headerVal.toString();
  }

  private String generateFlagRequestHeaderValue(List<Flag> flagList) {
    StringBuilder headerVal = new StringBuilder();

    int count = 1;
    for (Flag iter : flagList) {
      headerVal.append(iter.getName());
      // Only names are sent; a flag's channel is not part of the request header.
      if (count++ < flagList.size()) headerVal.append(ITEM_SEPARATOR);
    }

    return headerVal.toString();
  }

  private void insertBannedFlagList(List<Flag> bannedFlagList) {
    Laquesis.insertBannedFlagList(bannedFlagList);
  }

  @NonNull
  public List<Flag> getFlagList() {
    return Laquesis.getActiveFlagList();
  }

  @NonNull
  public List<AbTest> getTestList() {
    return Laquesis.getActiveTestList();
  }

  @Override
  public Response intercept(@NonNull Chain chain) throws IOException {
    Request originalRequest = chain.request();

    if (!isInitialized()) {
      return chain.proceed(originalRequest);
    }

    final Request amendedRequest = requestWithHeaders(originalRequest, getTestList(), getFlagList());

    Response response = chain.proceed(amendedRequest);

    Headers headers = response.headers();

    if (headers != null) {
      InterceptedAbTests abTests = parseTestsResponseHeaders(headers);
      List<AbTest> executedAbTestList = abTests.getExecuted();

      Logger.d("Laquesis", "Response tests: ");
      Logger.d("Laquesis", "Executed: ");
      EntitiesUtil.dumpTestList(executedAbTestList);

      // Empty results skip the update, so a response without the header leaves the stored lists
      // unchanged.
      if (!executedAbTestList.isEmpty()) {
        updateActiveTestList(executedAbTestList);
      }

      List<Flag> bannedFlagList = parseBannedFlagsResponseHeaders(headers);
      Logger.d("Laquesis", "Response flags: ");
      Logger.d("Laquesis", "Banned: ");
      EntitiesUtil.dumpFlagList(bannedFlagList);

      if (!bannedFlagList.isEmpty()) {
        insertBannedFlagList(bannedFlagList);
      }
    }

    return response;
  }

  public boolean isInitialized() {
    return Laquesis.isInitialized();
  }

  public List<Flag> parseBannedFlagsResponseHeaders(Headers headers) {
    List<Flag> flagList = new ArrayList<>();
    String currentString = headers.get(FEATURE_FLAG_HEADER_NAME);

    if (currentString != null && currentString.length() != 0) {
      final String[] flagsArr = currentString.split(ITEM_SEPARATOR);

      // split drops trailing empty strings, so a value such as # or ## yields an empty array.
      if (flagsArr.length == 0) {
        return flagList;
      }

      for (String flag : flagsArr) {
        final String[] attributesArr = flag.split(NAME_SEPARATOR);

        // Each item becomes a lowercased, trimmed flag name with its channel from
        // Channel.fromString; items that do not split into exactly two parts are skipped.
        if (attributesArr.length == (LAST_HEADER_COMPONENT + 1)) {
          String name = attributesArr[FIRST_HEADER_COMPONENT].toLowerCase().trim();
          String channelStr = attributesArr[LAST_HEADER_COMPONENT].toLowerCase().trim();
          flagList.add(new Flag(name, Channel.fromString(channelStr)));
        }
      }
    }

    return flagList;
  }

  public InterceptedAbTests parseTestsResponseHeaders(Headers headers) {
    InterceptedAbTests abTests = new InterceptedAbTests();
    // The list is set here, so getExecuted returns this list and the adds below are kept.
    abTests.executed = new ArrayList<>();
    String currentString = headers.get(TEST_HEADER_NAME);

    if(currentString != null && currentString.length() != 0) {
      final String[] testsArr = currentString.split(ITEM_SEPARATOR);

      if (testsArr.length == 0) {
        return abTests;
      }

      for (String testAndSuccess : testsArr) {
        // For example, checkout@b|t splits into checkout@b and t; items that do not split into
        // exactly two parts are skipped.
        final String[] testAndSuccessArr = testAndSuccess.split(STATUS_SEPARATOR);

        if (testAndSuccessArr.length == (LAST_HEADER_COMPONENT + 1)) {
          String successStatus = testAndSuccessArr[LAST_HEADER_COMPONENT].toLowerCase().trim();

          if (EXECUTED_FALSE_STATUS.equals(successStatus)) {
            // Tests reported as not executed are skipped
            continue;
          }

          final String[] attributesArr = testAndSuccessArr[FIRST_HEADER_COMPONENT].split(NAME_SEPARATOR);

          if (attributesArr.length == (LAST_HEADER_COMPONENT + 1)) {
            String testName = attributesArr[FIRST_HEADER_COMPONENT].toLowerCase().trim();
            String variationName = attributesArr[LAST_HEADER_COMPONENT].toLowerCase().trim();
            AbTest currentTest;

            // Only t adds a test; statuses other than t or f are dropped as well.
            if (EXECUTED_TRUE_STATUS.equals(successStatus)) {
              Channel channel = Channel.ANDROID;

              // Takes the channel of the active test whose name and variation equal the lowercased
              // values, defaulting to ANDROID when none matches.
              for (AbTest abTest : Laquesis.getActiveTestList()) {
                if (abTest.getName().equals(testName) && abTest.getVariation().equals(variationName)) {
                  channel = abTest.getChannel();
                  break;
                }
              }

              currentTest = new AbTest(testName, variationName, channel);
              currentTest.setExecuted(true);
              abTests.getExecuted().add(currentTest);
            }
          }
        }
      }
    }

    return abTests;
  }

  /**
   * addHeader appends, so a request that already carries these headers ends up with both values.
   */
  public Request requestWithHeaders(@NonNull Request originalRequest, @NonNull List<AbTest> testList, @NonNull List<Flag> flagList) {
    Request.Builder requestBuilder = originalRequest.newBuilder();

    String testHeaderValue = generateTestRequestHeaderValue(testList);
    String flagHeaderValue = generateFlagRequestHeaderValue(flagList);

    if (!testHeaderValue.isEmpty()) {
      requestBuilder.addHeader(TEST_HEADER_NAME, testHeaderValue);
    }

    if (!flagHeaderValue.isEmpty()) {
      requestBuilder.addHeader(FEATURE_FLAG_HEADER_NAME, flagHeaderValue);
    }

    Logger.d("Laquesis", "Request tests: ");
    EntitiesUtil.dumpTestList(testList);

    Logger.d("Laquesis", "Request flags:");
    EntitiesUtil.dumpFlagList(flagList);

    if(!(requestBuilder instanceof Request.Builder)){
      return requestBuilder.build();
    }

    return OkHttp3Instrumentation.build(requestBuilder);
  }

  public void updateActiveTestList(List<AbTest> abTestList) {
    Laquesis.updateActiveTestList(abTestList);
  }
}
