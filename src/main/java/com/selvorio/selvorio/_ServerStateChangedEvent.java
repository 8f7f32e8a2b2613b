/*
 * An empty class with no fields or methods, so its instances carry no data.
 */
package com.selvorio.selvorio;

public class _ServerStateChangedEvent {
}
