package com.baidu.mapapi.search.core;

/** Stand-in for SearchResult (com.baidu.mapapi.search.core, Baidu Map SDK): base of search answers; here every answer is RESULT_NOT_FOUND. Written for this project from its callers. */
public class SearchResult {
    public ERRORNO error = ERRORNO.RESULT_NOT_FOUND;

    public enum ERRORNO {
        NO_ERROR, RESULT_NOT_FOUND, NETWORK_ERROR
    }
}
