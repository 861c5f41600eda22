package com.eltevel.appcore.dagger;

/**
 * Empty abstract class with no members.
 */
public abstract class DaggerMarkerB {
}
