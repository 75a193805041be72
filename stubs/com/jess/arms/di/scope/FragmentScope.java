/*
 * Stand-in for MVPArms (com.jess.arms), which is not served here: only what this app calls.
 */
package com.jess.arms.di.scope;

import java.lang.annotation.Retention;

import javax.inject.Scope;

import static java.lang.annotation.RetentionPolicy.RUNTIME;

@Scope
@Retention(RUNTIME)
public @interface FragmentScope {
}
