package com.amazon.tv.turnstile.handlers;

import com.amazon.tv.turnstile.event.MetricRecorder;
import com.amazon.tv.turnstile.setters.VoiceSearchSession;

/**
 * Static setters for package-private fields. post dereferences metricsLogger on every path
 * and voiceController on dispatch.
 */
public final class VoiceCommandHandlerInjector {
  public static void setVoiceController(VoiceCommandHandler object, VoiceSearchSession voiceController){
    object.voiceController = voiceController;
  }
  public static void setMetricsLogger(VoiceCommandHandler object, MetricRecorder metricsLogger){
    object.metricsLogger = metricsLogger;
  }
}
