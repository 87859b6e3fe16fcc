/*
 * Holds three fixed key names, for the last config time, the report policy and the online config,
 * plus a config holder and a report holder that both start as null.
 */
package com.talmetec.core.config;

public final class ConfigKeys {
	private final String lastConfigTimeKey;
	private final String reportPolicyKey;
	private final String onlineConfigKey;
	private ConfigHolder configHolder;
	private ReportHolder reportHolder;

	public ConfigKeys() {
		this.lastConfigTimeKey = "last_config_time";
		this.reportPolicyKey = "report_policy";
		this.onlineConfigKey = "online_config";
		this.configHolder = null;
		this.reportHolder = null;
	}
}
