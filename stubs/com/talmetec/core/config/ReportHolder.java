// Plain stand-in for the analytics service's report policy holder.
package com.talmetec.core.config;

public final class ReportHolder {
}
