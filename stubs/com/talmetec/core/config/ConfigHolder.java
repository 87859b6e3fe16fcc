// Plain stand-in for the analytics service's online config holder.
package com.talmetec.core.config;

public final class ConfigHolder {
}
