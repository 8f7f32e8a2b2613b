package com.activeandroid;

/** Stand-in for ActiveAndroid, for running the app without it: a model class, one table each. */
public abstract class Model {
}
