/*
 * Gson model of the configuration JSON; each field is filled from the key named in its annotation,
 * and keys missing from the JSON leave the field at its initial value.
 */
package com.amazon.tv.turnstile.config;

import com.amazon.tv.turnstile.config.vendor.Vendor;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/** Response model for fetching config from arcus */
public class SyncConfig {
  /**
   * Minutes until the next sync, as ConfigSyncManager converts it; 0 when absent.
   */
  @SerializedName("ttl")
  private long ttl;

  /**
   * Stays true when the key is missing, since Gson builds the object through the no-argument
   * constructor, which runs this initializer.
   */
  @SerializedName("useAmazonCA")
  private boolean useAmazonCA = true;

  @SerializedName("vendors")
  private List<Vendor> vendors;

  @SerializedName("certificateArns")
  private List<String> certificateArns;

  /**
   * Passed to the certificate remover on each modified config; null if the key is absent.
   */
  @SerializedName("revokedArns")
  private List<String> revokedArns;

  @SerializedName ("defaultPrivateKey")
  private String defaultPrivateKey;

  @SerializedName ("defaultCertificate")
  private String defaultCertificate;

  @SerializedName ("defaultCertificateChain")
  private String defaultCertificateChain;

  @SerializedName ("restrictedModeTimeoutInSeconds")
  private long restrictedModeTimeoutInSeconds;

  SyncConfig() {
    super();
  }

  public long getTtl() {
    return ttl;
  }

  public List<Vendor> getVendors() {
    return vendors;
  }

  public List<String> getCertificateArns() {
    return certificateArns;
  }

  public List<String> getRevokedArns() {
    return revokedArns;
  }

  /** @return the defaultPrivateKey */
  public String getDefaultPrivateKey() {
    return defaultPrivateKey;
  }

  /** @return the defaultCertificate */
  public String getDefaultCertificate() {
    return defaultCertificate;
  }

  /** @return the defaultCertificateChain */
  public String getDefaultCertificateChain() {
    return defaultCertificateChain;
  }

  public long getRestrictedModeTimeoutInSeconds(){
    return restrictedModeTimeoutInSeconds;
  }
}
