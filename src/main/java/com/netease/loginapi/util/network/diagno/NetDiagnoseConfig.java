/*
 * Empty configuration object; NetDiagno only requires a non-null instance.
 */
package com.netease.loginapi.util.network.diagno;

public class NetDiagnoseConfig {
}
