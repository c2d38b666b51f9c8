package belvibex.ds.widgets.selecttree

/**
 * Loads the search items from the repository.
 **/
internal suspend fun SelectNavigationFragment.initListOfElements() {
    // Replaces searchItems with whatever the repository returns, once it resumes.
    searchItems = repository.provideSearchItems()
}
