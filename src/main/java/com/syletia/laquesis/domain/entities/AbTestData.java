package com.syletia.laquesis.domain.entities;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * Entity that contains the AB test data that Laquesis will use to generate metadata
 */
public class AbTestData {
    /***
     * Configuration of intervals, caches and timings for Laquesis eExperiment module
     */
    private AbTestDataConfig config;
    /**
     * List of AbTests distinct by name. If two AbTests are added with the same name, they will
     * collapse in one and the more recent will be persisted
     */
    private List<AbTest> testList;
    /**
     * List of Flags distinct by name. If two Flags are added with the same name, they will
     * collapse in one and the more recent will be persisted
     */
    private List<Flag> flagList;

    /**
     * Loads the required intervals for Laquesis eExperiment module to work.
     * @param config Configuration of intervals, caches and timings for Laquesis eExperiment module
     * @param testList List of AbTests
     */
    public AbTestData(AbTestDataConfig config, List<AbTest> testList) {
        this.config = config;
        this.testList = testList;
    }

    /**
     * Add AbTest to AbTestData
     *
     * @param abTest the AbTest to add
     */
    public void addAbTest(AbTest abTest) {
        // A name match, ignoring case, is removed and the new test takes its index, so order
        // holds. Adding "Beta" to [alpha, beta, gamma] gives [alpha, Beta, gamma]. Without a match
        // the test is appended.
        int posToAdd = -1;
        // A null list, as left by the no-argument constructor, is created here on first use.
        if (testList == null) {
            testList = new ArrayList<>();
        }

        final Iterator<AbTest> iterator = testList.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            AbTest currentAbTest = iterator.next();
            if (currentAbTest.getName().equalsIgnoreCase(abTest.getName())) {
                iterator.remove();
                posToAdd = i;
            }
            i++;
        }

        if (posToAdd >= 0) {
            testList.add(posToAdd, abTest);
        } else {
            testList.add(abTest);
        }
    }

    /**
     * Add Flag to AbTestData
     *
     * @param flag the Flag to add
     */
    public void addFlag(Flag flag) {
        // Same per-name replacement as addAbTest, applied to flags.
        int posToAdd = -1;
        if (flagList == null) {
            flagList = new ArrayList<>();
        }

        final Iterator<Flag> iterator = flagList.iterator();
        int i = 0;
        while (iterator.hasNext()) {
            Flag currentFlag = iterator.next();
            if (currentFlag.getName().equalsIgnoreCase(flag.getName())) {
                iterator.remove();
                posToAdd = i;
            }
            i++;
        }

        if (posToAdd >= 0) {
            flagList.add(posToAdd, flag);
        } else {
            flagList.add(flag);
        }
    }

    /**
     * Add a list Flag to AbTestData
     *
     * @param flagList List of Flag to add
     */
    public void addFlagList(List<Flag> flagList) {
        // A null argument is ignored. With no current list the input is copied as given, without
        // the per-name merge. Otherwise each flag goes through addFlag.
        if (flagList != null) {
            if (this.flagList == null) {
                this.flagList = new ArrayList<>(flagList);
            } else {
                for (Flag flag : flagList) {
                    addFlag(flag);
                }
            }
        }
    }

    /**
     * Add a list of AbTests to AbTestData
     *
     * @param testList List of AbTests to add
     */
    public void addTestList(List<AbTest> testList) {
        // Same rules as addFlagList, applied to tests.
        if (testList != null) {
            if (this.testList == null) {
                this.testList = new ArrayList<>(testList);
            } else {
                for (AbTest abTest : testList) {
                    addAbTest(abTest);
                }
            }
        }
    }

    /**
     * Get AbTest configuration
     * @return AbTest configuration
     */
    public AbTestDataConfig getConfig() {
        return config;
    }

    /**
     * Get Flag List
     * @return Flag list
     */
    public List<Flag> getFlagList() {
        return flagList;
    }

    /**
     * Get AbTests List
     * @return AbTest list
     */
    public List<AbTest> getTestList() {
        // Returns the backing list, not a copy. It is null until a list is set or a test is added.
        return testList;
    }

    /**
     * Set the AbTest configuration
     * @param config the AbTest configuration to set
     */
    public void setConfig(AbTestDataConfig config) {
        this.config = config;
    }

    /**
     * Overwrite the Flag list
     * @param flagList the Flag list to set
     */
    public void setFlagList(List<Flag> flagList) {
        this.flagList = flagList;
    }

    /**
     * Overwrite the AbTests list
     * @param testList the AbTests list to set
     */
    public void setTestList(List<AbTest> testList) {
        this.testList = testList;
    }

    public void setSurveyIdList(List<SurveyId> surveyIdList) {
        // The first call stores a copy of the argument. Later calls keep the caller's list itself.
        if (this.surveyIdList == null) {
            this.surveyIdList = new ArrayList<>(surveyIdList);
        } else {
            this.surveyIdList = surveyIdList;
        }
    }

    public List<SurveyId> getSurveyIdList() {
        return surveyIdList;
    }

    private List<SurveyId> surveyIdList;

    public AbTestData() {
    }
}
