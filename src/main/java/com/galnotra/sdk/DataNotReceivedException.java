/*
 * Checked exception carrying a fixed message that says server data has not arrived yet.
 */
package com.galnotra.sdk;

public final class DataNotReceivedException extends Exception {
  public DataNotReceivedException() {
    super("Data was not received from server yet.");
  }
}
