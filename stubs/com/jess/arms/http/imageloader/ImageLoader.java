/*
 * Stand-in for MVPArms (com.jess.arms), which is not served here: only what this app calls.
 */
package com.jess.arms.http.imageloader;

/** Injected into presenters and screens; nothing here calls it. */
public class ImageLoader {
}
