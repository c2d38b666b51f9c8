/*
 * Fronts the startup caches for the rest of the startup code. Cached startup responses, parameters
 * and categories are read, written, deleted and checked through singleton file facades, while
 * category and parameter version numbers go through a shared-preferences facade, and every such
 * call passes the injected repository manager. getBasicConfiguration instead asks the parameter
 * and category fetchers, handing them this model, to report whether each loaded. Writing a startup
 * response is the one operation that also needs the app config and the user manager.
 */
package com.belvibex.verticals.cars.startup.model.models;

import com.belvibex.verticals.base.data.category.Category;
import com.belvibex.verticals.base.logic.UserManager;
import com.belvibex.verticals.cars.mvvm.model.CarsModel;
import com.belvibex.verticals.cars.mvvm.model.repository.RepositoryManager;
import com.belvibex.verticals.cars.startup.model.repository.StartupRepositoryManager;
import com.belvibex.verticals.cars.startup.model.repository.datasources.file.CategoriesFileFacade;
import com.belvibex.verticals.cars.startup.model.repository.datasources.file.ParametersFileFacade;
import com.belvibex.verticals.cars.startup.model.repository.datasources.file.StartupFileFacade;
import com.belvibex.verticals.cars.startup.model.repository.datasources.retrofit.responses.Parameters;
import com.belvibex.verticals.cars.startup.model.repository.datasources.retrofit.responses.StartupResponse;
import com.belvibex.verticals.cars.startup.model.repository.datasources.rxfetchers.helpers.CategoriesFetcher;
import com.belvibex.verticals.cars.startup.model.repository.datasources.rxfetchers.helpers.ParametersFetcher;
import com.belvibex.verticals.cars.startup.model.repository.datasources.sharedpreferences.SharedPreferencesConfigurationFacade;
import com.belvibex.verticals.cars.startup.model.repository.datasources.sharedpreferences.SharedPreferencesStartupConfigFacade;
import com.belvibex.verticals.cars.startup.viewmodel.entities.AppConfig;

import io.reactivex.Observable;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class ConfigurationModel implements CarsModel {

    /**
     * This manager is passed to every facade call here and exposed through getRepositoryManager.
     * It is assigned only in the constructor.
     */
    private StartupRepositoryManager repositoryManager;
    /**
     * appConfig and userManager are used only by writeStartupToCache, which forwards them to the
     * startup-config facade.
     */
    private AppConfig appConfig;
    private UserManager userManager;

    @Inject
    public ConfigurationModel(StartupRepositoryManager repositoryManager,
                              AppConfig appConfig,
                              UserManager userManager) {
        this.repositoryManager = repositoryManager;
        this.appConfig = appConfig;
        this.userManager = userManager;
    }

    /**
     * The delete, get, isInCache and write methods for one kind of data all go to the same facade
     * singleton with the same repository manager.
     */
    public void deleteCategoriesFromCache() {
        CategoriesFileFacade.INSTANCE.deleteCategoriesFromCache(repositoryManager);
    }

    public void deleteParametersFromCache() {
        ParametersFileFacade.INSTANCE.deleteParametersFromCache(repositoryManager);
    }

    public void deleteStartupFromCache() {
        StartupFileFacade.INSTANCE.deleteStartupFromCache(repositoryManager);
    }

    /**
     * Zip takes one value from each fetcher and pairs them in order, so the result waits for both.
     * An error from either fetcher ends the stream with that error. For example, parameters true
     * and categories false gives false. Both fetchers receive this model and false.
     */
    public Observable<Boolean> getBasicConfiguration() {
        // Succeeds only when both parameters and categories were loaded
        return Observable.zip(
                ParametersFetcher.parameters(this, false),
                CategoriesFetcher.categories(this, false),
                (Boolean parametersLoaded, Boolean categoriesLoaded) -> parametersLoaded && categoriesLoaded);
    }

    public ArrayList<Category> getCategoriesFromCache() {
        return CategoriesFileFacade.INSTANCE.getCategoriesFromCache(repositoryManager);
    }

    /**
     * This is the counterpart of setCategoryVersion. Both go through
     * SharedPreferencesConfigurationFacade with the same repository manager.
     */
    public int getCategoryVersion(){
        return SharedPreferencesConfigurationFacade.getCategoryVersion(repositoryManager);
    }

    public int getParametersVersion(){
        return SharedPreferencesConfigurationFacade.getParametersVersion(repositoryManager);
    }

    public Parameters getParamsFromCache() {
        return ParametersFileFacade.INSTANCE.getParamsFromCache(repositoryManager);
    }

    public StartupResponse getStartupFromCache() {
        return StartupFileFacade.INSTANCE.getStartupFromCache(repositoryManager);
    }

    public boolean isCategoriesInCache() {
        return CategoriesFileFacade.INSTANCE.isCategoriesInCache(repositoryManager);
    }

    public boolean isParamsInCache() {
        return ParametersFileFacade.INSTANCE.isParamsInCache(repositoryManager);
    }

    public boolean isStartupInCache() {
        return StartupFileFacade.INSTANCE.isStartupInCache(repositoryManager);
    }

    public void setCategoryVersion(int version){
        SharedPreferencesConfigurationFacade.setCategoryVersion(repositoryManager,
                version);
    }

    public void setParametersVersion(int version){
        SharedPreferencesConfigurationFacade.setParametersVersion(repositoryManager,
                version);
    }

    public void writeCategoriesToCache(List<Category> categoryList) {
        CategoriesFileFacade.INSTANCE.writeCategoriesToCache(repositoryManager, categoryList);
    }

    public void writeParametersToCache(Parameters parameters){
        ParametersFileFacade.INSTANCE.writeParametersToCache(repositoryManager, parameters);
    }

    /**
     * The response goes to the file cache first, and then, with appConfig and userManager, to the
     * startup-config facade. If the file write throws, the config step does not run.
     */
    public void writeStartupToCache(StartupResponse response) {
        StartupFileFacade.INSTANCE.writeStartupToCache(repositoryManager, response);
        SharedPreferencesStartupConfigFacade.storeStartupConfig(repositoryManager, appConfig, response, userManager);
    }

    /**
     * Returns the same StartupRepositoryManager that every facade call receives, typed as the
     * CarsModel RepositoryManager.
     */
    @Override
    public RepositoryManager getRepositoryManager() {
        return repositoryManager;
    }
}
