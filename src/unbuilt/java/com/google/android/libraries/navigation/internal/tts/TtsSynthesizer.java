/*
 * Turns TtsSource requests into WAV files through the platform TextToSpeech engine and tells the
 * PlaybackListener whether each succeeded. onEngineReady attaches an UtteranceListener and speaks
 * any held PrefetchRequest. speak reserves a cache entry under the source's hash key, checks free
 * space and the selected voice, then calls synthesizeToFile with that key as the utterance id. The
 * engine answers through onDone, which validates the file, marks it ready and records the text, or
 * through onError, which drops the entry and reports failure. Both maps are touched only under
 * this object's lock, and clear empties them and stops the engine.
 */
package com.google.android.libraries.navigation.internal.tts;

import android.os.Bundle;
import android.os.StatFs;
import android.speech.tts.TextToSpeech;
import android.speech.tts.Voice;

import com.google.android.libraries.navigation.internal.audioprompt.LocaleSupport;
import com.google.android.libraries.navigation.internal.audioprompt.TtsEngine;
import com.google.android.libraries.navigation.internal.audiostore.AudioStore;
import com.google.android.libraries.navigation.internal.flags.Flags;
import com.google.android.libraries.navigation.internal.logging.Logger;
import com.google.android.libraries.navigation.internal.playback.AndroidTtsEngine;
import com.google.android.libraries.navigation.internal.playback.PlaybackListener;
import com.google.android.libraries.navigation.internal.playback.VoiceSelector;
import com.google.android.libraries.navigation.internal.proto.ProtoBuilder;
import com.google.android.libraries.navigation.internal.proto.ProtoList;
import com.google.android.libraries.navigation.internal.proto.ProtoMessage;
import com.google.android.libraries.navigation.internal.routestate.Entry;
import com.google.android.libraries.navigation.internal.routestate.Envelope;
import com.google.android.libraries.navigation.internal.routestate.Request;
import com.google.android.libraries.navigation.internal.routestate.RouteEntry;
import com.google.android.libraries.navigation.internal.routestate.RouteState;
import com.google.android.libraries.navigation.internal.routestate.Step;
import com.google.android.libraries.navigation.internal.routing.ExtraParam;
import com.google.android.libraries.navigation.internal.routing.VoiceConfig;
import com.google.android.libraries.navigation.internal.session.SessionListener;
import com.google.android.libraries.navigation.internal.adv.Route;
import com.google.android.libraries.navigation.internal.adv.Status;
import com.google.android.libraries.navigation.internal.routeheader.Header;
import com.google.android.libraries.navigation.internal.tts2.FileProvider2;
import com.google.android.libraries.navigation.internal.tts2.PrefetchRequest;
import com.google.android.libraries.navigation.internal.util.CacheEntry;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

/**
 * Renders spoken texts to WAV files with the platform text-to-speech engine and reports each
 * result to the playback listener.
 */
@SuppressWarnings("deprecation")
public final class TtsSynthesizer implements FileProvider2 {
  private static final Logger logger = Logger.forName("com.google.android.libraries.navigation.internal.tk.d");
  /**
   * Maps keyOf strings to CacheEntry objects holding the target file and a ready flag. An entry
   * with ready false marks a synthesis still in progress.
   */
  private final Map cacheEntries = new HashMap();
  /**
   * Maps the same keys to the source awaiting a result. onDone reads it without removing it, so a
   * later speak of the same text can report success again, while onError removes it.
   */
  private final Map pendingRequests = new HashMap();
  private final TtsBuffer context;
  private final PlaybackListener listener;
  private final TempFileFactory tempFiles;
  /**
   * Supplies the LocaleSupport in onEngineReady. The result must be an AndroidTtsEngine, since
   * this class casts it.
   */
  public final TtsEngine engineFactory;
  private final AudioStore audioStore;
  private final SessionListener flagsProvider;
  private final VoiceSelector voiceSelector;
  /**
   * Set once by onEngineReady after the utterance listener is attached. speak dereferences it, so
   * it must be non-null before speak runs.
   */
  private LocaleSupport engine;
  public boolean ttsReady;
  /**
   * A single held request, taken and nulled under the lock by both onEngineReady, which speaks it,
   * and clear, which fails it, so it is handled once.
   */
  public PrefetchRequest pendingRequest;

  /**
   * Create the enclosing engine.
   *
   * @param context supplies the application files dir.
   * @param listener receives the result of each request.
   * @param tts service factory.
   * @param tempFiles a unique temp filename factory.
   * @param audioStore records each successfully rendered text.
   * @param flagsProvider supplies the current flags.
   * @param voiceSelector supplies the selected voice name.
   */
  public TtsSynthesizer(TtsBuffer context, PlaybackListener listener, TtsEngine tts,
      TempFileFactory tempFiles, AudioStore audioStore, SessionListener flagsProvider,
      VoiceSelector voiceSelector) {
    this.context = context;
    this.listener = listener;
    this.tempFiles = tempFiles;
    this.engineFactory = tts;
    this.audioStore = audioStore;
    this.flagsProvider = flagsProvider;
    this.voiceSelector = voiceSelector;
  }

  /**
   * Returns the key name in the cache linking a spoken text to its file.
   *
   * @param data the spoken text that the file must embody.
   */
  static String keyOf(TtsSource data) {
    // The key is the decimal hash code, e.g. a hash of -42 gives "-42". Equal sources therefore
    // share one key and one cache entry.
    return String.valueOf(data.hashCode());
  }

  /**
   * Returns the render filename that already is bound to the given data. The filename will be null
   * if the asset has not rendered.
   *
   * @param request the text to be spoken.
   * @return {@link File} the cached location of the spoken text.
   */
  @Override
  public final synchronized File fileFor(TtsSource request) {
    // Returns a file only when the entry exists and is marked ready. An entry still rendering
    // yields null, which is how speak tells an unfinished render from a finished one.
    String key = keyOf(request);
    return (this.cacheEntries.containsKey(key)
            && this.cacheEntries.get(key) != null
            && (boolean) ((CacheEntry) this.cacheEntries.get(key)).ready)
        ? (File) ((CacheEntry) this.cacheEntries.get(key)).file
        : null;
  }

  /** Clears TTS state and cancels all pending audio. */
  @Override
  public final void clear() {
    // The held request is taken under the lock but reported after releasing it, so the listener
    // runs without the lock held.
    PrefetchRequest pendingRequest = null;
    synchronized (this) {
      pendingRequest = this.pendingRequest;
      this.pendingRequest = null;
    }

    if (pendingRequest != null) {
      reportFailure(pendingRequest.request);
    }

    LocaleSupport engine = this.engine;
    if (engine != null) {
      // The engine is stopped before the maps are cleared.
      TextToSpeech tts = ((AndroidTtsEngine) engine).tts;
      if (tts != null) {
        tts.stop();
      }
    }

    synchronized (this) {
      // After clearing, a late result for an old key finds no source: onError then reports
      // nothing, and onDone falls through to onError.
      this.cacheEntries.clear();
      this.pendingRequests.clear();
    }
  }

  /** Listens to utterance end, validates the rendered file, and reports the result. */
  final void onDone(String key) {
    File file = null;
    TtsSource data = null;
    // Reads the file and source under the lock, then does all file I/O outside it.
    synchronized (this) {
      if (this.cacheEntries.containsKey(key) && this.cacheEntries.get(key) != null) {
        file = (File) ((CacheEntry) this.cacheEntries.get(key)).file;
      }

      data = (TtsSource) this.pendingRequests.get(key);
    }

    // A missing entry or source, e.g. after clear, is handled as a failure.
    if (file == null || data == null) {
      onError(key);
      return;
    }

    try (FileInputStream fin = new FileInputStream(file)) {
      // A canonical WAV header is 44 bytes, so a short first read fails the key.
      byte[] headerBuffer = new byte[44];
      int readBytes = fin.read(headerBuffer);
      if (readBytes != headerBuffer.length) {
        onError(key);
        return;
      }

      // The data checks apply only to a 'RIFF' ... 'WAVE' header.
      if (headerBuffer[0] == 0x52
          && headerBuffer[1] == 0x49
          && headerBuffer[2] == 0x46
          && headerBuffer[3] == 0x46
          && headerBuffer[8] == 0x57
          && headerBuffer[9] == 0x41
          && headerBuffer[10] == 0x56
          && headerBuffer[11] == 0x45) {
        // embedded data length, little-endian:
        int nextLength = (headerBuffer[44 - 4] & 0xff) | ((headerBuffer[44 - 3] & 0xff) << 8)
            | ((headerBuffer[44 - 2] & 0xff) << 16) | ((headerBuffer[44 - 1] & 0xff) << 24);
        // The last four header bytes hold the data size, so a valid file is exactly that size plus
        // 44 bytes, e.g. a size of 32000 needs a 32044-byte file. A size with the top bit set
        // reads as negative and fails.
        if (nextLength <= 0 || nextLength + 44 != file.length()) {
          onError(key);
          return;
        }

        // At most the first 64 KiB of audio are read, and one read must return exactly that much,
        // e.g. 1000 data bytes must come back as 1000. Any unread tail of the 65536-byte buffer
        // stays zero for the comparison below.
        int preheadLength = Math.min(nextLength, 65536);
        byte[] nextBuffer = new byte[65536];
        readBytes = fin.read(nextBuffer);
        if (readBytes != preheadLength) {
          onError(key);
          return;
        }

        // Audio identical to the silence buffer counts as a failed synthesis.
        if (Arrays.equals(nextBuffer, TtsBuffer.buffer)) {
          onError(key);
          return;
        }
      }
    } catch (IOException e) {
      // Any read failure, including a missing file, fails the key.
      onError(key);
      return;
    }

    // Files whose header is not RIFF/WAVE skip the data checks and are accepted as they are.
    // Marking the entry ready is what lets fileFor return this file.
    synchronized (this) {
      this.cacheEntries.put(key, new CacheEntry(file, true));
      this.audioStore.store(data.getText());
    }

    PlaybackListener listener = this.listener;
    if (listener != null) {
      // Reported after the lock is released.
      listener.onResult(data, true);
    }
  }

  /** Listens to utterance error and fails. */
  final void onError(String key) {
    TtsSource data;
    synchronized (this) {
      // Removing the entry lets a later speak of the same key synthesize afresh. Because the
      // source is removed too, repeated errors for one key report only once.
      this.cacheEntries.remove(key);
      data = (TtsSource) this.pendingRequests.remove(key);
    }

    PlaybackListener listener = this.listener;
    if (listener != null && data != null) {
      listener.onResult(data, false);
    }
  }

  /** Fails the given request, when no TTS file could be produced. */
  public final void reportFailure(TtsSource data) {
    // Reports directly without touching the maps, so an in-flight render for the same key keeps
    // its entry.
    PlaybackListener listener = this.listener;
    if (listener != null) {
      listener.onResult(data, false);
    }
  }

  /**
   * Listens to engine status changes. On success, attaches the utterance listener to a newly
   * obtained engine, marks TTS as ready and speaks any pending request.
   */
  final void onEngineReady(int rc) {
    // Any status other than SUCCESS leaves all state unchanged.
    if (rc == TextToSpeech.SUCCESS) {
      synchronized (this) {
        if (this.engine == null) {
          // The engine is obtained only on the first success; later successes reuse it and go
          // straight to draining the held request.
          this.engine = this.engineFactory.getLocaleSupport();
          if (this.engine == null) {
            return;
          }
          // speak uses cache keys as utterance ids, so this listener's callbacks reach onDone and
          // onError by key.
          UtteranceListener utteranceListener = new UtteranceListener(this);
          TextToSpeech tts = ((AndroidTtsEngine) this.engine).tts;
          if (tts == null
              || tts.setOnUtteranceProgressListener(utteranceListener) != TextToSpeech.SUCCESS) {
            // On failure the engine is unset and ttsReady stays false, so the next success wires
            // it again.
            this.engine = null;
            return;
          }
        }
      }

      // The held request is taken under the lock and spoken after the lock is released.
      PrefetchRequest request = null;
      synchronized (this) {
        this.ttsReady = true;
        request = this.pendingRequest;
        this.pendingRequest = null;
      }

      if (request != null) {
        this.speak(request);
      }
    }
  }

  /**
   * Renders the audio prompt to a temp file.
   *
   * @param request the text to be spoken.
   */
  public final void speak(PrefetchRequest request) {
    // Each call draws a new name from TempFileFactory's counter, so syntheses write to distinct
    // files.
    File file = this.tempFiles.nextFile();
    TtsSource data = request.request;
    String key = keyOf(data);
    boolean rendered = false;
    synchronized (this) {
      // An existing entry, ready or still rendering, makes this request skip a new synthesis.
      rendered = this.cacheEntries.get(key) != null;
      if (!rendered) {
        this.cacheEntries.put(key, new CacheEntry(file, false));
        this.pendingRequests.put(key, data);
      }
    }

    if (rendered) {
      // If the earlier render is still running, only this request is reported, leaving the
      // earlier one to finish.
      if (this.fileFor(data) == null) {
        this.reportFailure(data);
        return;
      }
      // A ready entry reruns onDone, which revalidates the existing file and reports success again
      // without new synthesis.
      this.onDone(key);
      return;
    }

    TtsBuffer that = this.context;

    try {
      String dir = that.application.getFilesDir().getAbsolutePath();
      StatFs stat = new StatFs(dir);
      // Free space is available blocks times block size, computed as a long, e.g. 100 blocks of
      // 4096 bytes give 409600, which is at or below 0x80000 (524288), so the key fails.
      long space = (stat.getAvailableBlocks() * (long) stat.getBlockSize());
      if (space <= 0x80000L) // 512KB
      {
        this.onError(key);
        return;
      }
    } catch (IllegalArgumentException e) {
      this.onError(key);
      return;
    }

    // Validate voice selectability
    if (this.voiceSelector.isEnabled()) {
      // Voice checks run only when the engine's current voice differs from the selected name; a
      // matching current voice skips straight to speaking.
      String name = this.voiceSelector.voiceName();
      AndroidTtsEngine androidEngine = (AndroidTtsEngine) this.engine;
      TextToSpeech tts = androidEngine.tts;
      if (tts == null) {
        this.voiceSelector.voiceName();
        this.onError(key);
        return;
      }

      String currentVoice = androidEngine.voiceName;
      if (currentVoice == null || !currentVoice.equals(name)) {
        // An empty name allows a return to locale-selected voices.
        if (!name.isEmpty()) {
          // Without a voice list the selection can't be checked, so the key fails.
          Set<Voice> voices = tts.getVoices();
          if (voices == null) {
            this.voiceSelector.voiceName();
            this.onError(key);
            return;
          }

          // The "-vocoded" suffix is dropped only for matching, e.g. "fis-us-vocoded" becomes
          // "fis-us"; accepts still gets the full name.
          String compatibleName = name.replace("-vocoded", "");
          boolean matches = false;
          // Only names ending in "local" are considered. Two prefixes require an exact compatible
          // name, and any other local voice must contain the name as a substring.
          for (Voice voice : voices) {
            if (voice.getName().endsWith("local")) {
              if (voice.getName().startsWith("en-us-x-fis")) {
                if (!compatibleName.equals("fis-us")) {
                  continue;
                }
                matches = androidEngine.accepts(voice, name);
              } else if (voice.getName().startsWith("en-us-x-afh")) {
                if (!compatibleName.equals("afh-us")) {
                  continue;
                }
                matches = androidEngine.accepts(voice, name);
              } else {
                if (!voice.getName().contains(compatibleName)) {
                  continue;
                }
                matches = androidEngine.accepts(voice, name);
              }

              // The first local voice matching the name decides the outcome.
              break;
            }
          }

          // The key fails when no local voice matched or when accepts returned false.
          if (!matches) {
            this.voiceSelector.voiceName();
            this.onError(key);
            return;
          }
        } else {
          // With an empty name, the engine's locale must be set and getSupportLevel must not
          // return -1 before the stored voice name becomes the empty string.
          Locale locale = androidEngine.locale;
          if (locale == null || androidEngine.getSupportLevel(locale) == -1) {
            androidEngine.voiceName = null;
            this.voiceSelector.voiceName();
            this.onError(key);
            return;
          }
          androidEngine.voiceName = name;
        }
      }
    }

    // Speak
    AndroidTtsEngine androidEngine = (AndroidTtsEngine) this.engine;
    Flags flags = this.flagsProvider.flags();
    String voicepath = file.getAbsolutePath();
    // Synthesis runs only when the engine's reported locale equals its stored locale field;
    // otherwise control falls to onError at the end.
    Locale voicelocale = androidEngine.getLocale();
    if ((voicelocale != null) && voicelocale.equals(androidEngine.locale)) {
      // The cast means only SpokenText sources can be spoken; any other TtsSource type throws
      // ClassCastException.
      String voicetext = ((SpokenText) data).text;
      androidEngine.session.reset();
      androidEngine.session.setText(voicetext);
      boolean vocoded = false;
      // The text-proto path needs flags, an enabled VoiceConfig and an engine package version code
      // of at least 210316593. A missing package leaves -1 and selects the plain path.
      if (flags != null && ((VoiceConfig) androidEngine.configs.get()).enabled) {
        long versionCode = -1L;
        try {
          versionCode = androidEngine.context.getApplicationContext().getPackageManager()
              .getPackageInfo("com.google.android.tts", 0).versionCode;
        } catch (Exception e) {
          // An unknown engine version is treated as too old for text protos.
        }
        vocoded = versionCode >= 210316593L;
      }

      int rc;
      if (vocoded) {
        // count and index from the flags snapshot go into the innermost Status message.
        int count = flags.snapshot().count();
        int index = flags.snapshot().index();
        Bundle voicebundle = new Bundle();
        // Both paths fill the bundle the same way. A VoiceConfig extra with the same key as an
        // earlier entry overwrites it.
        voicebundle.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, key);
        voicebundle.putString("com.google.android.tts:Mode", "LocalOnly");
        for (ExtraParam param :
            (Iterable<ExtraParam>) ((VoiceConfig) androidEngine.configs.get()).extras) {
          voicebundle.putString(param.key, param.value);
        }

        // Each builder copies on write before its first mutation when its instance isn't mutable.
        // Status nests in Route, RouteState, RouteEntry and Step, and the Step also carries the
        // text.
        ProtoBuilder statusBuilder = Status.DEFAULT_INSTANCE.newBuilder();
        if (!statusBuilder.instance.isMutable()) {
          statusBuilder.copyOnWrite();
        }
        Status statusMessage = (Status) statusBuilder.instance;
        statusMessage.bitField0 |= 1;
        statusMessage.count = count;
        if (!statusBuilder.instance.isMutable()) {
          statusBuilder.copyOnWrite();
        }
        statusMessage = (Status) statusBuilder.instance;
        statusMessage.bitField0 |= 2;
        statusMessage.index = index;
        Status status = (Status) statusBuilder.build();

        ProtoBuilder routeBuilder = Route.DEFAULT_INSTANCE.newBuilder();
        if (!routeBuilder.instance.isMutable()) {
          routeBuilder.copyOnWrite();
        }
        Route routeMessage = (Route) routeBuilder.instance;
        // getClass() serves as a null check before each message is stored.
        status.getClass();
        routeMessage.status = status;
        routeMessage.bitField0 |= 0x10;
        Route route = (Route) routeBuilder.build();

        ProtoBuilder stateBuilder = RouteState.defaultInstance.newBuilder();
        if (!stateBuilder.instance.isMutable()) {
          stateBuilder.copyOnWrite();
        }
        RouteState stateMessage = (RouteState) stateBuilder.instance;
        route.getClass();
        stateMessage.route = route;
        stateMessage.bitField0 |= 1;
        RouteState state = (RouteState) stateBuilder.build();

        ProtoBuilder routeEntryBuilder = RouteEntry.defaultInstance.newBuilder();
        if (!routeEntryBuilder.instance.isMutable()) {
          routeEntryBuilder.copyOnWrite();
        }
        RouteEntry routeEntryMessage = (RouteEntry) routeEntryBuilder.instance;
        state.getClass();
        routeEntryMessage.state = state;
        routeEntryMessage.bitField0 |= 1;
        RouteEntry routeEntry = (RouteEntry) routeEntryBuilder.build();

        ProtoBuilder stepBuilder = Step.defaultInstance.newBuilder();
        if (!stepBuilder.instance.isMutable()) {
          stepBuilder.copyOnWrite();
        }
        Step stepMessage = (Step) stepBuilder.instance;
        routeEntry.getClass();
        stepMessage.routeEntry = routeEntry;
        stepMessage.bitField0 |= 8;
        if (!stepBuilder.instance.isMutable()) {
          stepBuilder.copyOnWrite();
        }
        stepMessage = (Step) stepBuilder.instance;
        stepMessage.bitField0 |= 2;
        stepMessage.text = voicetext;
        Step step = (Step) stepBuilder.build();

        ProtoBuilder requestBuilder = Request.defaultInstance.newBuilder();
        if (!requestBuilder.instance.isMutable()) {
          requestBuilder.copyOnWrite();
        }
        Request requestMessage = (Request) requestBuilder.instance;
        step.getClass();
        // Repeated fields are swapped for a modifiable copy before adding, so the request holds
        // this single step.
        ProtoList steps = requestMessage.steps;
        if (!steps.isModifiable()) {
          requestMessage.steps = ProtoMessage.mutableCopy(steps);
        }
        requestMessage.steps.add(step);
        if (!requestBuilder.instance.isMutable()) {
          requestBuilder.copyOnWrite();
        }
        requestMessage = (Request) requestBuilder.instance;
        requestMessage.bitField0 |= 2;
        requestMessage.enabled = true;
        Request synthesisRequest = (Request) requestBuilder.build();

        ProtoBuilder envelopeBuilder = Envelope.defaultInstance.newBuilder();
        if (!envelopeBuilder.instance.isMutable()) {
          envelopeBuilder.copyOnWrite();
        }
        Envelope envelopeMessage = (Envelope) envelopeBuilder.instance;
        synthesisRequest.getClass();
        envelopeMessage.content = synthesisRequest;
        envelopeMessage.contentCase = 2;
        Envelope envelope = (Envelope) envelopeBuilder.build();

        ProtoBuilder headerBuilder = Header.defaultInstance.newBuilder();
        ProtoBuilder entryBuilder = Entry.defaultInstance.newBuilder();
        if (!entryBuilder.instance.isMutable()) {
          entryBuilder.copyOnWrite();
        }
        Entry entryMessage = (Entry) entryBuilder.instance;
        envelope.getClass();
        ProtoList envelopes = entryMessage.envelopes;
        if (!envelopes.isModifiable()) {
          entryMessage.envelopes = ProtoMessage.mutableCopy(envelopes);
        }
        entryMessage.envelopes.add(envelope);
        Entry entry = (Entry) entryBuilder.build();
        if (!headerBuilder.instance.isMutable()) {
          headerBuilder.copyOnWrite();
        }
        Header headerMessage = (Header) headerBuilder.instance;
        entry.getClass();
        headerMessage.entry = entry;
        headerMessage.bitField0 |= 1;
        // The serialized Header travels in the bundle alongside the plain text passed to
        // synthesizeToFile.
        voicebundle.putByteArray(
            "com.google.android.tts:TextProto", ((Header) headerBuilder.build()).toByteArray());
        TextToSpeech tts = androidEngine.tts;
        // A null platform engine counts as ERROR and sends the key to onError.
        rc = tts != null
            ? tts.synthesizeToFile(voicetext, voicebundle, new File(voicepath), key)
            : TextToSpeech.ERROR;
      } else {
        Bundle voicebundle = new Bundle();
        voicebundle.putString(TextToSpeech.Engine.KEY_PARAM_UTTERANCE_ID, key);
        voicebundle.putString("com.google.android.tts:Mode", "LocalOnly");
        for (ExtraParam param :
            (Iterable<ExtraParam>) ((VoiceConfig) androidEngine.configs.get()).extras) {
          voicebundle.putString(param.key, param.value);
        }

        TextToSpeech tts = androidEngine.tts;
        rc = tts != null
            ? tts.synthesizeToFile(voicetext, voicebundle, new File(voicepath), key)
            : TextToSpeech.ERROR;
      }

      // Any other code leaves the entry rendering; the outcome then arrives through
      // UtteranceListener.
      if (rc != TextToSpeech.ERROR) {
        return;
      }
    }

    // Reached on a locale mismatch or an ERROR return. It removes the reserved entry so the same
    // text can be tried again.
    this.onError(key);
  }
}
