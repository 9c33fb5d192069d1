/*
 * Immutable value holding whether something is composable plus three parameter counts, built in
 * the Kotlin data-class shape: getters and componentN accessors return the same four fields, copy
 * and copy$default build new instances, and equals, hashCode and toString all cover every field.
 * Instances with equal fields are interchangeable, for example as map keys.
 */
package compose.runtime.info;

import androidx.compose.runtime.internal.StabilityInferred;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

@StabilityInferred(parameters = 1)
public final class ComposableInfo {
  public static final int STABLE = 0;
  private final boolean isComposable;
  private final int realParamsCount;
  private final int changedParams;
  private final int defaultParams;

  public ComposableInfo(boolean isComposable, int realParamsCount, int changedParams,
      int defaultParams) {
    super();
    this.isComposable = isComposable;
    this.realParamsCount = realParamsCount;
    this.changedParams = changedParams;
    this.defaultParams = defaultParams;
  }

  public boolean isComposable() {
    return this.isComposable;
  }

  public int getRealParamsCount() {
    return this.realParamsCount;
  }

  public int getChangedParams() {
    return this.changedParams;
  }

  public int getDefaultParams() {
    return this.defaultParams;
  }

  /**
   * The componentN accessors return the fields in constructor order, which Kotlin destructuring
   * relies on.
   */
  public final boolean component1() {
    return this.isComposable;
  }

  public final int component2() {
    return this.realParamsCount;
  }

  public final int component3() {
    return this.changedParams;
  }

  public final int component4() {
    return this.defaultParams;
  }

  @NotNull
  public ComposableInfo copy(boolean isComposable, int realParamsCount, int changedParams,
      int defaultParams) {
    return new ComposableInfo(isComposable, realParamsCount, changedParams, defaultParams);
  }

  /**
   * Mask bits choose which arguments are replaced by the source instance's values: 1 isComposable,
   * 2 realParamsCount, 4 changedParams, 8 defaultParams; marker is never read. With mask 6 the
   * result keeps the source's realParamsCount and changedParams and takes the passed isComposable
   * and defaultParams.
   */
  public static ComposableInfo copy$default(ComposableInfo composableInfo, boolean isComposable,
      int realParamsCount, int changedParams, int defaultParams, int mask, Object marker) {
    if ((mask & 1) != 0) {
      isComposable = composableInfo.isComposable;
    }
    if ((mask & 2) != 0) {
      realParamsCount = composableInfo.realParamsCount;
    }
    if ((mask & 4) != 0) {
      changedParams = composableInfo.changedParams;
    }
    if ((mask & 8) != 0) {
      defaultParams = composableInfo.defaultParams;
    }
    return composableInfo.copy(isComposable, realParamsCount, changedParams, defaultParams);
  }

  @Override
  public boolean equals(@Nullable Object obj) {
    if (this == obj) {
      return true;
    }
    if (!(obj instanceof ComposableInfo)) {
      return false;
    }
    ComposableInfo composableInfo = (ComposableInfo) obj;
    if (this.isComposable != composableInfo.isComposable) {
      return false;
    }
    if (this.realParamsCount != composableInfo.realParamsCount) {
      return false;
    }
    if (this.changedParams != composableInfo.changedParams) {
      return false;
    }
    return this.defaultParams == composableInfo.defaultParams;
  }

  @Override
  public int hashCode() {
    // Folds the fields in declaration order as ((a*31+b)*31+c)*31+d with int wraparound,
    // consistent with equals; for (true, 0, 0, 0) this gives 1231*29791 = 36672721.
    return (((((Boolean.hashCode(this.isComposable) * 31) + Integer.hashCode(this.realParamsCount))
        * 31) + Integer.hashCode(this.changedParams)) * 31) + Integer.hashCode(this.defaultParams);
  }

  @Override
  @NotNull
  public String toString() {
    return "ComposableInfo(isComposable=" + this.isComposable + ", realParamsCount="
        + this.realParamsCount + ", changedParams=" + this.changedParams + ", defaultParams="
        + this.defaultParams + ')';
  }
}
