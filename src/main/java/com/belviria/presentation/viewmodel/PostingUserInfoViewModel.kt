/*
 * Holds the state of a posting form's user-info step and loads it through two backends: coroutines
 * over the taxonomy services, or Rx streams over the form-data and dealer repositories. Each
 * public loader asks the feature flag, keyed by a category id, which path to use. Results are
 * cached in formDataDTO, locationData and userInfoData and published on LiveData. Later calls read
 * those caches. getStand takes the GraphQL branch only after getStandsList has filled
 * userInfoData. Email fallbacks read the cached form's contacts.
 */
package com.belviria.presentation.viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.cyvolin.runtime.state.State
import com.cyvolin.runtime.state.StateError
import com.cyvolin.runtime.state.error
import com.cyvolin.runtime.state.success
import com.miratra.convertToDate
import com.miratra.diffInDaysFromCurrentTime
import com.miratra.subscribeOnIO
import com.belvibex.domain.posting.PostingTaxonomyAdvert
import com.belvibex.domain.posting.PostingTaxonomyFormDataService
import com.belvibex.domain.posting.PostingUserLocationViewer
import com.belvibex.domain.posting.PostingUserViewer
import com.belvibex.domain.posting.TaxonomyPostingService
import com.belvibex.infrastructure.Logger
import com.belvibex.verticals.cars.stats.call_tracking.repository.DealerRepository
import com.belviria.domain.FormDataDTO
import com.belviria.domain.FormDataRepository
import com.belviria.domain.entities.Ad
import com.belviria.domain.entities.Contacts
import com.belviria.domain.entities.LocationData
import com.belviria.domain.entities.PhotoData
import com.belviria.domain.entities.Stand
import com.belviria.domain.flags.AbsPostingGraphQLFeatureFlags
import com.belviria.presentation.viewmodel.mappers.PostingDataTaxonomyMapper
import com.belviria.presentation.viewmodel.mappers.PostingUserInfoMapper
import com.belvibex.adapter_livedata.AutoDisposeViewModel
import com.viewmodel.autoDispose
import belvibex.ds.form.WidgetEntry
import java.util.Date
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PostingUserInfoViewModel @Inject constructor(
    private val formDataRepository: FormDataRepository,
    private val postingTaxonomyService: TaxonomyPostingService,
    private val postingTaxonomyFormDataService: PostingTaxonomyFormDataService,
    private val dealerRepository: DealerRepository,
    private val isGraphqlLoaderFeatureFlag: AbsPostingGraphQLFeatureFlags,
    private val mapper: PostingDataTaxonomyMapper
) : AutoDisposeViewModel() {

    /**
     * Once set, getFormData republishes this cached form instead of loading again.
     */
    private var formDataDTO: FormDataDTO? = null
    private var locationData: LocationData? = null
    /**
     * Set only by getStandsUsingGraphQL; while it is null, findStandUsingGraphQL returns without
     * posting.
     */
    private var userInfoData: PostingUserViewer? = null
    private val userInfoMapper: PostingUserInfoMapper = PostingUserInfoMapper()
    val formDataLiveData: MutableLiveData<State<FormDataDTO>> = MutableLiveData()
    val standsData = MutableLiveData<List<WidgetEntry>>()
    val standData = MutableLiveData<State<Stand>>()
    val contactData = MutableLiveData<Contacts>()

    private fun getFormDataUsingGraphQL(adId: String = "") {
        viewModelScope.launch(Dispatchers.IO) {
            val ad: PostingTaxonomyAdvert? = postingTaxonomyFormDataService.getAd(adId)
            handlerPostingTaxonomyAdvert(ad)
        }
    }

    private fun getStandsUsingGraphQL() {
        viewModelScope.launch(Dispatchers.IO) {
            val userInfo = postingTaxonomyService.getUserInfo()
            // An empty service email is replaced by the cached form's contact email, or "" when no
            // form is cached. The stands list below is built from the unmodified userInfo.
            userInfoData = if (userInfo?.email?.isEmpty() == true) {
                userInfo.copy(email = formDataDTO?.contacts?.email ?: "")
            } else {
                userInfo
            }
            withContext(Dispatchers.Main) {
                val stands = userInfo?.locationViewer?.mapNotNull {
                    // A location without a stand id is listed as "0", and one without a name is
                    // dropped: (null, "North") becomes WidgetEntry("0", "North").
                    val id = it.standId ?: 0
                    val standName = it.standName ?: return@mapNotNull null
                    return@mapNotNull WidgetEntry(id.toString(), standName)
                }
                // Posts null when the service returned no user or no locations.
                standsData.postValue(stands)
            }
        }
    }

    private fun getStandsUsingI2() {
        formDataRepository.getStands()
            .subscribeOnIO()
            .autoDispose(this)
            .subscribe({ it ->
                this.standsData.postValue(it.map { WidgetEntry(it.id.toString(), it.name) })
            }) {
                // Any repository error publishes an empty list rather than an error state.
                standsData.postValue(listOf())
            }
    }

    /**
     * A null user leaves contactData and locationData untouched; otherwise both are refreshed.
     */
    fun loadUserInfo() {
        viewModelScope.launch(Dispatchers.IO) {
            val userInfo: PostingUserViewer? = postingTaxonomyService.getUserInfo()
            if (userInfo == null) {
                return@launch
            }
            mapLocationData(userInfo.locationViewer)
            val contact = userInfoMapper.map(userInfo)
            if (contact.email.isEmpty()) {
                // Same empty-email fallback as the stands path, read from whatever form is cached
                // at this moment.
                contactData.postValue(contact.copy(email = formDataDTO?.contacts?.email ?: ""))
            } else {
                contactData.postValue(contact)
            }
        }
    }

    /**
     * A brand-new ad has no server form, so a blank form in DEFAULT_CAT is published at once while
     * loadUserInfo fills contacts in the background.
     */
    private fun handleFreshPostingFormGraphQL() {
        loadUserInfo()
        val defaultFormData = FormDataDTO(
            Contacts("", "", "", ""),
            Ad("", DEFAULT_CAT, 0, emptyList(), PhotoData()),
            LocationData("", "", "")
        )
        formDataDTO = defaultFormData
        // LiveData.setValue must run on the main thread, so this relies on getFormData being
        // called from it.
        formDataLiveData.value = success(defaultFormData)
    }
    private fun logErrorStandGraphQL(error: Exception, id: Int) {
        Logger.logException(error, mapOf(
            "domain" to "posting",
            "standId" to id
        ))
    }

    private fun findStandUsingGraphQL(id: Int) {
        // A missing user or an id with no matching location returns silently, so standData gets no
        // update.
        val user = userInfoData ?: return
        val stand = user.locationViewer?.firstOrNull { it.standId == id } ?: return
        val cityId = stand.cityId
        val standName = stand.standName
        // The email comes from the user, not the stand; an empty user email falls back to the
        // cached form's contacts.
        val standEmail : String = if(userInfoData?.email?.isEmpty() == true) formDataDTO?.contacts?.email ?: "" else userInfoData?.email ?: ""
        val standPhone = stand.phone
        if (standName != null) {
            standData.postValue(success(Stand(id, cityId, standName, standEmail, standPhone)))
            return
        }
        // A matching stand without a name is logged and published as an error state.
        val message = Exception("Not able to load stand")
        logErrorStandGraphQL(message, id)
        standData.postValue(error(StateError(message)))
    }

    private fun findStandUsingI2(id: Int) {
        dealerRepository
            .getStandId(id.toString())
            .subscribeOnIO()
            .autoDispose(this)
            .subscribe {
                standData.postValue(it)
            }
    }

    /**
     * When the flag selects GraphQL for the returned ad's category and an ad id is present, the
     * repository result is dropped and the ad is refetched. Otherwise only a state carrying data
     * updates the caches, but every state is published.
     */
    private fun handlerGetFormDataResult(state: State<FormDataDTO>, adId: String?) {
        if (state.data != null && shouldGetAdInfoUsingGraphQL(
                adId,
                state.data?.ad?.catId
            )
        ) {
            getFormDataUsingGraphQL(adId.orEmpty())
            return
        }
        if (state.data != null) {
            formDataDTO = state.data
            locationData = state.data?.locationData
        }
        formDataLiveData.value = state
    }

    private fun shouldGetAdInfoUsingGraphQL(adId: String?, catId: Int?): Boolean {
        // An empty ad id counts as absent.
        return (shouldLoadWithGraphQL(catId) && adId != null && adId.isNotEmpty())
    }

    /**
     * When the mapper returns null, the previous locationData is kept and the failure is logged
     * with the cached form's category and ad ids, or "" when there are none.
     */
    private fun mapLocationData(locationViewer: List<PostingUserLocationViewer?>?) {
        val location = userInfoMapper.map(locationViewer)
        if (location != null) {
            locationData = location
            return
        }
        val message = Exception("could not map location using graphql")
        Logger.logException(message, mapOf(
            "domain" to "posting",
            "catId" to (formDataDTO?.ad?.catId?.toString() ?: ""),
            "adId" to (formDataDTO?.ad?.id ?: "")
        ))
    }

    /**
     * A null advert becomes an error state. Otherwise the mapped form and location are cached
     * before publishing, so formDataDto already holds the new data when observers fire.
     */
    private suspend fun handlerPostingTaxonomyAdvert(ad: PostingTaxonomyAdvert?) {
        val state: State<FormDataDTO> = if (ad != null) {
            val response = mapper.map(ad)
            formDataDTO = response
            locationData = mapper.mapLocationData(ad.location)
            success(response)
        } else {
            error(StateError(Exception("could  not load")))
        }
        pushFormData(state)
    }

    private suspend fun pushFormData(state: State<FormDataDTO>) {
        // The callers run on Dispatchers.IO, and setting LiveData.value needs the main thread.
        withContext(Dispatchers.Main) {
            formDataLiveData.value = state
        }
    }

    /**
     * Cases are checked in order. A cached form is republished. An adId of "" with an empty url,
     * when the flag enables DEFAULT_CAT, gives a fresh blank form. Anything else goes to the
     * repository. Calling getFormData() with defaults passes a null adId, so it reaches the
     * repository even when the flag is on.
     */
    fun getFormData(url: String = "", adId: String? = null) {
        val formData = formDataDTO

        if (formData != null) {
            formDataLiveData.value = success(formData)
        } else if (adId != null && adId.isEmpty() && url.isEmpty() && shouldLoadWithGraphQL(DEFAULT_CAT)) {
            handleFreshPostingFormGraphQL()
        } else {
            formDataRepository
                .getFormData(url, adId)
                .subscribeOnIO()
                .autoDispose(this)
                .subscribe { state ->
                    handlerGetFormDataResult(state, adId)
                }
        }

    }

    fun duplicateAd(adId: String) {
        formDataRepository
            .duplicateAd(adId)
            .subscribeOnIO()
            .autoDispose(this)
            .subscribe {
                // Here the Rx duplicate only supplies the category. For GraphQL categories its
                // result is discarded and the source ad is reloaded.
                if (shouldLoadWithGraphQL(it.data?.ad?.catId)) {
                    duplicateAdGraphQL(adId)
                } else {
                    handlerGetFormDataResult(it, adId)
                }
            }
    }

    private fun duplicateAdGraphQL(adId: String) {
        viewModelScope.launch(Dispatchers.IO) {
            val response = postingTaxonomyFormDataService.getAd(adId)
            // The copy keeps the source ad's fields but loses its id and photos before it is
            // mapped.
            response?.adId = null
            response?.photos = emptyList()
            handlerPostingTaxonomyAdvert(response)
        }
    }

    fun getDefaultStandUsingGraphQL() {
        // This matches only a location whose standId is exactly 0. A null standId does not match
        // here, although the stands list shows it as "0".
        findStandUsingGraphQL(0)
    }

    fun getStand(id: Int, categoryId: Int) {

        // Without cached userInfoData, the I2 repository is used even for GraphQL categories.
        if (shouldLoadWithGraphQL(categoryId) && userInfoData != null) {
            findStandUsingGraphQL(id)
            return
        }

        findStandUsingI2(id)
    }

    fun getStandsList(categoryId: String) {
        // A non-numeric category becomes null, which shouldLoadWithGraphQL treats as 0.
        if (shouldLoadWithGraphQL(categoryId.toIntOrNull())) {
            getStandsUsingGraphQL()
            return
        }

        getStandsUsingI2()
    }

    /**
     * Returns false when there is no form, no createdAt or no parsed date. Otherwise returns true
     * when diffInDaysFromCurrentTime gives at most 1.
     */
    fun isOnGracePeriod(): Boolean {
        val ad: Ad? = formDataDTO?.ad
        val timeString: String? = ad?.createdAt
        // The I2 format has a 'T' separator and a zone offset; the GraphQL format is
        // space-separated with no zone.
        val dateFormat: String =
            if (shouldLoadWithGraphQL(ad?.catId)) POSTING_CREATE_AT_FORMAT_DATE_GRAPHQL else POSTING_CREATE_AT_FORMAT_DATE_I2
        val date: Date? = timeString?.convertToDate(dateFormat)

        date ?: return false

        return date.diffInDaysFromCurrentTime() <= 1
    }

    private fun shouldLoadWithGraphQL(catId: Int?): Boolean {
        // A null category id is checked as 0.
        return isGraphqlLoaderFeatureFlag.shouldLoadUsingGraphQL(catId ?: 0)
    }

    val formDataDto: FormDataDTO?
        get() = formDataDTO

    /**
     * Never returns null. When unset, it builds an empty LocationData and stores it through the
     * setter, so later reads return that same instance.
     */
    var location: LocationData
        get() = locationData ?: LocationData("", "", "").also { location = it }
        set(value) {
            locationData = value
        }

    companion object {
        private const val POSTING_CREATE_AT_FORMAT_DATE_I2 = "yyyy-MM-dd'T'HH:mm:ssZ"
        private const val POSTING_CREATE_AT_FORMAT_DATE_GRAPHQL = "yyyy-MM-dd HH:mm:ss"

        /**
         * The category used for the flag check and the blank form when a new ad is started.
         */
        private const val DEFAULT_CAT = 29
    }


}
