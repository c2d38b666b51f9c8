package com.belvibex.verticals.base.logic.result;

/**
 * The result of a load under the name the account screens' loaders give it: a LoadResult.
 */
public class LoaderResult<T> extends LoadResult<T> {
}
