package com.selrotra.mdm;

public final class BuildConfig {
}
