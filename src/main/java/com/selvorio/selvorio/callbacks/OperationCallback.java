/*
 * Generic callback whose onSuccess returns a T and whose onFailure receives the failure.
 */
package com.selvorio.selvorio.callbacks;

public interface OperationCallback<T> {
    T onSuccess();
    void onFailure(Throwable e);
}
