/*
 * Stand-in for the in-house framework's StringEntity (com.qipai.core.android.lang.entity),
 * which no registry serves: written from the app's own calls.
 */
package com.qipai.core.android.lang.entity;

/**
 * Base type of the entities a JSON response handler produces.
 */
public class StringEntity {
}
