/*
 * AdCallback with no behavior of its own; the int argument is ignored.
 */
package app.ads;

import adinit.AdCallback;

public final class NoOpAdCallback implements AdCallback
{
  public NoOpAdCallback(int i) {}
}
