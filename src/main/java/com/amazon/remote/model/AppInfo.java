/*
 * A Gson-mapped record of one app with seven nullable fields, which setters fill and chain by
 * returning this. equals, hashCode and toString all cover the same seven fields, so two instances
 * with equal fields also hash alike.
 */
package com.amazon.remote.model;

import com.google.gson.annotations.SerializedName;

import java.util.Objects;

/**
 * An app.
 **/
public class AppInfo {
  
  
  @SerializedName("appId")
  private String appId = null;
  
  @SerializedName("name")
  private String name = null;
  
  @SerializedName("tvIconArt")
  private String tvIconArt = null;
  
  @SerializedName("iconArtSmallUri")
  private String iconArtSmallUri = null;
  
  /**
   * Boolean rather than boolean, so a missing JSON value stays null instead of turning into false.
   */
  @SerializedName("isInstalled")
  private Boolean isInstalled = null;
  
  @SerializedName("appShortcutLaunchIntent")
  private String appShortcutLaunchIntent = null;
  
  @SerializedName("isShortcutApp")
  private Boolean isShortcutApp = null;
  
  /**
   * Renders null as "null" and indents every line after the first by four spaces, so a multi-line
   * nested value lines up inside toString's block.
   */
  private String indent(Object o) {
    if (o == null) {
      return "null";
    }
    return o.toString().replace("\n", "\n    ");
  }

  
  /**
   * Indicates if the App is installed.
   **/
  public AppInfo setInstalled(Boolean isInstalled) {
    this.isInstalled = isInstalled;
    return this;
  }

  
  /**
   * Id of the app.
   **/
  public AppInfo setAppId(String appId) {
    this.appId = appId;
    return this;
  }

  
  /**
   * Indicates if the app is a shortcut app.
   **/
  public AppInfo setShortcutApp(Boolean isShortcutApp) {
    this.isShortcutApp = isShortcutApp;
    return this;
  }

  
  /**
   * Display name of the app.
   **/
  public AppInfo setName(String name) {
    this.name = name;
    return this;
  }

  
  /**
   * Name of the tv Icon.
   **/
  public AppInfo setTvIconArt(String tvIconArt) {
    this.tvIconArt = tvIconArt;
    return this;
  }

  
  /**
   * Uri of the small icon art.
   **/
  public AppInfo setIconArtSmallUri(String iconArtSmallUri) {
    this.iconArtSmallUri = iconArtSmallUri;
    return this;
  }

  
  /**
   * Launch intent of the app shortcut.
   **/
  public AppInfo setAppShortcutLaunchIntent(String appShortcutLaunchIntent) {
    this.appShortcutLaunchIntent = appShortcutLaunchIntent;
    return this;
  }

  
  @Override
  public boolean equals(Object o) {
    if (this == o) {
      return true;
    }
    // Uses getClass, not instanceof, so a subclass instance never equals an AppInfo.
    if (o == null || getClass() != o.getClass()) {
      return false;
    }
    AppInfo app = (AppInfo) o;
    return Objects.equals(appId, app.appId) && 
        Objects.equals(name, app.name) && 
        Objects.equals(tvIconArt, app.tvIconArt) && 
        Objects.equals(iconArtSmallUri, app.iconArtSmallUri) && 
        Objects.equals(isInstalled, app.isInstalled) && 
        Objects.equals(appShortcutLaunchIntent, app.appShortcutLaunchIntent) && 
        Objects.equals(isShortcutApp, app.isShortcutApp);
  }

  @Override
  public int hashCode() {
    // Hashes the same fields that equals compares, in the same order, which keeps the hashCode
    // contract.
    return Objects.hash(appId, name, tvIconArt, iconArtSmallUri, isInstalled, appShortcutLaunchIntent, isShortcutApp);
  }


  @Override
  public String toString()  {
    StringBuilder sb = new StringBuilder();
    // The output starts with a "class App {" header and lists one field per line, each indented
    // four spaces.
    sb.append("class App {\n");
    
    sb.append("    appId: ").append(indent(appId)).append("\n");
    sb.append("    name: ").append(indent(name)).append("\n");
    sb.append("    tvIconArt: ").append(indent(tvIconArt)).append("\n");
    sb.append("    iconArtSmallUri: ").append(indent(iconArtSmallUri)).append("\n");
    sb.append("    isInstalled: ").append(indent(isInstalled)).append("\n");
    sb.append("    appShortcutLaunchIntent: ").append(indent(appShortcutLaunchIntent)).append("\n");
    sb.append("    isShortcutApp: ").append(indent(isShortcutApp)).append("\n");
    sb.append("}");
    return sb.toString();
  }
}
