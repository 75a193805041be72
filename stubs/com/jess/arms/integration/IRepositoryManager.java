/*
 * Stand-in for MVPArms (com.jess.arms), which is not served here: only what this app calls.
 */
package com.jess.arms.integration;

public interface IRepositoryManager {
    /** The Retrofit implementation of an API interface, one per interface. */
    <T> T obtainRetrofitService(Class<T> service);
}
