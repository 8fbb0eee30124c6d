/*
 * Sends one logging request to the Clearcut logger service once the dispatcher hands it a
 * connected ClearcutGmsClient. sendEvent works in a fixed order: request steps, one-time provider
 * and token preparation, sampling against tracking records, building a LogEvent, then the remote
 * call. A failure in the steps, the preparation or the building ends the task with status code 10
 * and a stage label. A sampled-out event ends with success without being sent, and send failures
 * are rethrown after being recorded. The owning client's options supplier decides whether failure
 * records are kept and flushed as batches.
 */
package com.google.android.libraries.navigation.internal.clearcut;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.RemoteException;
import android.os.TransactionTooLargeException;

import com.google.android.libraries.navigation.internal.datastore.DatastoreRecord;
import com.google.android.libraries.navigation.internal.proto.ByteString;
import com.google.android.libraries.navigation.internal.proto.MessageBuilder2;
import com.google.android.libraries.navigation.internal.proto.MessageLite;
import com.google.android.libraries.navigation.internal.logger.Client;
import com.google.android.libraries.navigation.internal.logger.ClientBase;
import com.google.android.libraries.navigation.internal.logger.ClientOptions;
import com.google.android.libraries.navigation.internal.logger.ConfigSource;
import com.google.android.libraries.navigation.internal.logger.LogEvent;
import com.google.android.libraries.navigation.internal.logger.LoggerProvider;
import com.google.android.libraries.navigation.internal.logger.ProviderImpl;
import com.google.android.libraries.navigation.internal.logger.Request;
import com.google.android.libraries.navigation.internal.logger.RequestBase;
import com.google.android.libraries.navigation.internal.logger.RequestStep;
import com.google.android.libraries.navigation.internal.logger.ResultListener;
import com.google.android.libraries.navigation.internal.logger.TokenResult;
import com.google.android.libraries.navigation.internal.logger.TrackingDataSource;
import com.google.android.libraries.navigation.internal.api.Callbacks;
import com.google.android.libraries.navigation.internal.api.RequestMessage;
import com.google.android.libraries.navigation.internal.api.Result;
import com.google.android.libraries.navigation.internal.api.Status;
import com.google.android.libraries.navigation.internal.apiimpl.BaseApiResult;
import com.google.android.libraries.navigation.internal.tokens.Token;
import com.google.android.libraries.navigation.internal.tokens.TokenBuilder;
import com.google.android.libraries.navigation.internal.tokens.TokenKind;
import com.google.android.libraries.navigation.internal.navconfig.Config;
import com.google.android.libraries.navigation.internal.navconfig.Option;
import com.google.android.libraries.navigation.internal.navconfig.OptionBuilder;
import com.google.android.libraries.navigation.internal.navconfig.ProviderType;
import com.google.android.libraries.navigation.internal.navconfig.TrackingRecord;
import com.google.android.libraries.navigation.internal.base.Preconditions;
import com.google.android.libraries.navigation.internal.platform.ContextChecks;
import com.google.android.libraries.navigation.internal.packages.PackageHelper;
import com.google.android.libraries.navigation.internal.gservices.GservicesReader;
import com.google.android.libraries.navigation.internal.listener.ListenerEntry;

import java.nio.ByteBuffer;
import java.util.AbstractCollection;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Future;

final class LogEventTask extends BaseApiResult {
   final ClearcutClient client;
   /**
    * The request as given; sendEvent leaves this field alone and works on a local reference that
    * each step may replace.
    */
   private final RequestBase event;

   public LogEventTask(ClearcutClient client, RequestBase event, Callbacks callbacks) {
      super(ClientBase.defaultConfig, callbacks);
      this.client = client;
      this.event = event;
   }

   @Override
   protected final Result toResult(Status status) {
      // The Status serves as the Result directly, with no wrapping.
      return status;
   }

   protected final void sendEvent(ClearcutGmsClient gmsClient) throws RemoteException {
      // Receives the service's reply for this task once logEvent is called.
      LogCallback callback = new LogCallback(this);
      RequestBase request;
      LogEvent logEvent;
      try {
         request = this.event;
         // Client-specific steps run first, then Client.defaultSteps, each on the previous step's
         // output; if a client step returns a new request, the default steps see that new one.
         for (RequestStep step : (List<RequestStep>) ((Client) ((Request) request).client).steps) {
            request = step.apply((Request) request);
         }

         for (RequestStep step : (List<RequestStep>) Client.defaultSteps) {
            request = step.apply((Request) request);
         }

         // A request already marked prepared skips provider choice and token attachment entirely,
         // so they happen at most once per request object.
         boolean prepared = request.prepared;
         logEvent = null;
         if (!prepared) {
            ConfigSource configSource = request.client.configSource;
            LoggerProvider provider;
            if (configSource != null) {
               provider = ((DatastoreRecord) configSource).provider;
            } else {
               provider = null;
            }

            // A provider from the config source is kept only if it is an override or deferring
            // provider; any other type counts as none.
            if (provider != null) {
               ProviderType type = ((ProviderImpl) provider).type;
               if (type != ProviderType.LOGGER_OVERRIDE_PROVIDER
                       && type != ProviderType.LOGGER_DEFERRING_PROVIDER) {
                  provider = null;
               }
            }

            // Precedence: an override provider from the config source wins; otherwise a default
            // provider of CPS_APP_PROCESS_GLOBAL_PROVIDER type; otherwise the deferring provider;
            // otherwise any default provider. For example, if the config source gives a deferring
            // provider and the default provider has another type, the deferring one is applied.
            if (provider != null && ((ProviderImpl) provider).type == ProviderType.LOGGER_OVERRIDE_PROVIDER) {
               request.applyProvider(provider);
            } else {
               LoggerProvider defaultProvider = request.defaultProvider;
               if (defaultProvider != null && defaultProvider.getType() == ProviderType.CPS_APP_PROCESS_GLOBAL_PROVIDER) {
                  request.applyProvider(defaultProvider);
               } else if (provider != null) {
                  request.applyProvider(provider);
               } else if (defaultProvider != null) {
                  request.applyProvider(defaultProvider);
               }
            }

            // A disabled client gets no token, but the request is still marked prepared below.
            if (!request.client.isDisabled()) {
               Future pendingFuture = request.pendingFuture;
               if (pendingFuture != null) {
                  TokenResult tokenResult;
                  try {
                     // Blocks until the token future completes; interruption or a failed future
                     // leaves tokenResult null, and the event goes out without a token.
                     tokenResult = (TokenResult) pendingFuture.get();
                  } catch (InterruptedException | ExecutionException e) {
                     tokenResult = null;
                  }

                  if (tokenResult != null) {
                     MessageLite option = ((Config) request.builder.message).option;
                     if (option == null) {
                        option = Option.defaultInstance;
                     }

                     // The current option, or the default when unset, is copied into a builder, so
                     // the config keeps its old option until the rebuilt one is assigned back.
                     MessageBuilder2 optionBuilderBase = (MessageBuilder2) option.newBuilder(5);
                     optionBuilderBase.mergeFrom(option);
                     MessageBuilder2 optionBuilder = (OptionBuilder) optionBuilderBase;
                     Option currentOption = ((Config) request.builder.message).option;
                     MessageLite token = (currentOption == null ? Option.defaultInstance : currentOption).token;
                     if (token == null) {
                        token = Token.defaultInstance;
                     }

                     MessageBuilder2 tokenBuilderBase = (MessageBuilder2) token.newBuilder(5);
                     tokenBuilderBase.mergeFrom(token);
                     MessageBuilder2 tokenBuilder = (TokenBuilder) tokenBuilderBase;
                     String id = tokenResult.getId();
                     // Each write first makes the builder's message mutable, since it may still be
                     // a shared immutable instance.
                     if (!tokenBuilder.message.isMutable()) {
                        tokenBuilder.makeMutableCopy();
                     }

                     Token tokenWithId = (Token) tokenBuilder.message;
                     // A null id throws NullPointerException here, which the outer catch turns
                     // into the EventModifier failure.
                     id.getClass();
                     tokenWithId.id = id;
                     TokenKind kind = tokenResult.getKind();
                     if (!tokenBuilder.message.isMutable()) {
                        tokenBuilder.makeMutableCopy();
                     }

                     Token tokenWithKind = (Token) tokenBuilder.message;
                     kind.getClass();
                     tokenWithKind.kind = kind;
                     tokenWithKind.bits |= 1;
                     if (!optionBuilder.message.isMutable()) {
                        optionBuilder.makeMutableCopy();
                     }

                     Option optionMessage = (Option) optionBuilder.message;
                     // The token is built before the option that holds it, and the option before
                     // the config, so each finished message is nested into its parent.
                     Token builtToken = (Token) tokenBuilder.build();
                     builtToken.getClass();
                     optionMessage.token = builtToken;
                     optionMessage.kind |= 4;
                     Option builtOption = (Option) optionBuilder.build();
                     MessageBuilder2 configBuilder = request.builder;
                     if (!configBuilder.message.isMutable()) {
                        configBuilder.makeMutableCopy();
                     }

                     Config config = (Config) configBuilder.message;
                     builtOption.getClass();
                     config.option = builtOption;
                     config.version |= 0x8000000;
                  }
               }
            }

            // Set whether or not a provider or token was applied, so later passes over this
            // request skip preparation.
            request.prepared = true;
         }
      } catch (RuntimeException e) {
         // Any runtime failure in the steps or in preparation ends the task here with code 10, and
         // nothing is sent.
         this.fail(new Status(10, "EventModifier"));
         return;
      }

      MessageBuilder2 builder = request.builder;
      String tag = request.tag;
      int mode = ((Config) builder.message).mode;
      // An empty tag counts as no tag, so no tracking records are consulted and sampling is
      // skipped.
      if (tag == null || tag.isEmpty()) {
         tag = null;
      }

      TrackingDataSource trackingSource = request.client.trackingSource;
      List records;
      if (tag == null) {
         records = new ArrayList<>();
      } else {
         List allRecords = ((TrackingStore) trackingSource).getTrackingRecords(tag);
         ArrayList matchingRecords = new ArrayList<>();
         for (TrackingRecord record : (List<TrackingRecord>) allRecords) {
            // Records with bit 0 of pageCount set apply only when their pageSize is 0 or equals
            // the config mode; records without that bit always apply. For example, pageCount 1,
            // pageSize 3 and mode 2 skip the record.
            if ((record.pageCount & 1) != 0) {
               int pageSize = record.pageSize;
               if (pageSize != 0 && pageSize != mode) {
                  continue;
               }
            }

            matchingRecords.add(record);
         }

         records = matchingRecords;
      }

      for (TrackingRecord record : (List<TrackingRecord>) records) {
         String label = record.label;
         Context context = ((TrackingStore) trackingSource).context;
         long gservicesId;
         // The id is 0 in a restricted context or with a null context. Otherwise it is read once,
         // only if the READ_GSERVICES permission was granted, and cached in TrackingStore's
         // statics along with the permission answer.
         if (!ContextChecks.isRestricted(context)) {
            if (TrackingStore.gservicesId == null) {
               if (context == null) {
                  gservicesId = 0L;
               } else {
                  if (TrackingStore.hasGservicesPermission == null) {
                     TrackingStore.hasGservicesPermission = PackageHelper.from(context).context
                             .checkCallingOrSelfPermission("com.google.android.providers.gsf.permission.READ_GSERVICES")
                             == 0;
                  }

                  TrackingStore.gservicesId = TrackingStore.hasGservicesPermission.booleanValue()
                          ? Long.valueOf(GservicesReader.getAndroidId(context.getContentResolver()))
                          : Long.valueOf(0L);
                  gservicesId = TrackingStore.gservicesId;
               }
            } else {
               gservicesId = TrackingStore.gservicesId;
            }
         } else {
            gservicesId = 0L;
         }

         long hash;
         // The hash input is the label's bytes followed by the id as 8 big-endian bytes. With no
         // label, only the 8 id bytes are hashed, so every unlabeled record hashes to the same
         // value.
         if (label != null && !label.isEmpty()) {
            byte[] bytes = label.getBytes(TrackingStore.charset);
            ByteBuffer buffer = ByteBuffer.allocate(bytes.length + 8);
            buffer.put(bytes);
            buffer.putLong(gservicesId);
            hash = Hasher.hash(buffer.array());
         } else {
            hash = Hasher.hash(ByteBuffer.allocate(8).putLong(gservicesId).array());
         }

         // startTime and endTime act as a threshold and a modulus. With endTime 100 and startTime
         // 30, an unsigned remainder of 34 drops the event with success, while a remainder of 10
         // moves on to the next record. A negative hash is reduced as if unsigned by adding 2^63
         // mod endTime back in. A record with a negative startTime or a non-positive endTime never
         // drops the event.
         long startTime = record.startTime;
         long endTime = record.endTime;
         // Compares the hash taken as an unsigned value modulo endTime.
         if (startTime >= 0L && endTime > 0L && (hash >= 0L ? hash % endTime
                 : (Long.MAX_VALUE % endTime + 1L + (hash & Long.MAX_VALUE) % endTime) % endTime) >= startTime) {
            // Sampled out: report success without sending the event.
            this.succeed(Status.SUCCESS);
            return;
         }
      }

      // Any runtime failure while building the LogEvent leaves this labeled block with logEvent
      // still null, which fails the task with MessageProducer below.
      producer: {
         LogEvent builtEvent;
         try {
            MessageBuilder2 configBuilder = ((Request) request).builder;
            ByteString source = ((Request) request).sourceProvider.getSource();
            if (!configBuilder.message.isMutable()) {
               configBuilder.makeMutableCopy();
            }

            Config configMessage = (Config) configBuilder.message;
            // The client's source is stamped into the config before it is built, so both the built
            // config and its bytes carry it.
            configMessage.version |= 0x800;
            configMessage.source = source;
            Config config = (Config) ((Request) request).builder.build();
            ClientBase clientBase = ((Request) request).client;
            String clientName = ((Client) clientBase).clientName;
            Context context = ((Client) clientBase).context;
            int flags = -1;
            // The version code is looked up once for all clients under a lock on ClientBase; if
            // the package lookup fails, it stays -1 and is tried again on the next event.
            if (ClientBase.cachedVersionCode == -1) {
               synchronized (ClientBase.class) {
                  if (ClientBase.cachedVersionCode == -1) {
                     try {
                        ClientBase.cachedVersionCode = context.getPackageManager()
                                .getPackageInfo(context.getPackageName(), 0).versionCode;
                     } catch (PackageManager.NameNotFoundException e) {
                        // The version code stays unknown.
                     }
                  }
               }
            }

            int versionCode = ClientBase.cachedVersionCode;
            String requestTag = ((Request) request).tag;
            int requestSource = request.getSource();
            AbstractCollection clientOptions = ((Client) ((Request) request).client).clientOptions;
            boolean includeAndroidId = clientOptions.contains(ClientOptions.ANDROID_ID);
            boolean isDefaultSet = clientOptions.equals(ClientOptions.DEFAULT_SET);
            // Request sources are 1-based: a source of 0 throws NullPointerException, which the
            // catch below turns into the MessageProducer failure, and any other value is stored
            // less one.
            int sourceIndex = requestSource - 1;
            if (requestSource == 0) {
               throw null;
            }

            int optionFlags;
            // optionFlags starts with every bit set and clears each listed option's flag, except
            // that the full option set gives 0. For example, options whose flags are 1 and 4 give
            // -1 with bits 0 and 2 cleared, which is -6.
            if (clientOptions.equals(ClientOptions.ALL_SET)) {
               optionFlags = 0;
            } else {
               for (ClientOptions option : (AbstractCollection<ClientOptions>) clientOptions) {
                  flags &= ~option.flag;
               }

               optionFlags = flags;
            }

            ClientInfo clientInfo = new ClientInfo(clientName, versionCode, -1, null, includeAndroidId, requestTag,
                    isDefaultSet, sourceIndex, null, false, optionFlags);
            byte[] bytes = config.toByteArray();
            int[] emptyIds = ClientBase.toIntArray(null);
            int[] ids = ClientBase.toIntArray(((Request) request).ids);
            ArrayList listeners = ((Request) request).listeners;
            // Null listeners or names stay null in the event instead of becoming empty arrays.
            ListenerEntry[] listenerArray = listeners != null
                    ? (ListenerEntry[]) listeners.toArray(ClientBase.emptyListenerArray)
                    : null;
            Set names = ((Request) request).names;
            String[] nameArray = names != null
                    ? (String[]) names.toArray(ClientBase.emptyStringArray) : null;
            int configMode = config.mode;
            builtEvent = new LogEvent(clientInfo, config, bytes, emptyIds, null, ids, listenerArray, true, nameArray,
                    configMode, null);
         } catch (RuntimeException e) {
            break producer;
         }

         ResultListener listener = ((Request) request).listener;
         // When a listener is present, it is given the config's source before sending, and the
         // event's result is set to a true WrappedBoolean.
         if (listener != null) {
            Config config = builtEvent.config;
            Preconditions.checkNotNull(config);
            listener.onResult(config.source);
            builtEvent.result = new WrappedBoolean(true);
         }

         logEvent = builtEvent;
      }

      if (logEvent == null) {
         this.fail(new Status(10, "MessageProducer"));
      } else {
         try {
            ((ClearcutLoggerService) gmsClient.getService()).logEvent(callback, logEvent);
         } catch (TransactionTooLargeException e) {
            // TransactionTooLargeException is a RemoteException, so it is caught first: a
            // one-record failure batch goes out through logBatch regardless of options, then the
            // exception is rethrown.
            String name = logEvent.clientInfo.name;
            FailureRecord record = new FailureRecord(name, 31004, 1);
            ClearcutClient owner = this.client;
            List failures = Arrays.asList(new FailureRecord[]{record});
            owner.logBatch(new EventBatch(failures));
            throw e;
         } catch (RemoteException e) {
            // Other send failures are recorded with FailureReporter only when options yields true,
            // then rethrown to the caller of doExecute.
            if ((Boolean) this.client.options.get()) {
               ClientInfo clientInfo = logEvent.clientInfo;
               FailureReporter.getInstance().report(new FailureRecord(clientInfo.name, 1003, 1));
            }

            throw e;
         } catch (RuntimeException e) {
            if ((Boolean) this.client.options.get()) {
               ClientInfo clientInfo = logEvent.clientInfo;
               FailureReporter.getInstance().report(new FailureRecord(clientInfo.name, 1003, 1));
            }

            throw e;
         }

         // After a successful send, when options yields true, the failures recorded so far are
         // built into a batch and sent; an empty batch just reports success.
         if ((Boolean) this.client.options.get()) {
            this.client.logBatch(FailureReporter.getInstance().build());
         }

      }
   }

   @Override
   protected final void doExecute(RequestMessage message) throws RemoteException {
      // The dispatcher passes the connected client as the message, so this cast requires a
      // ClearcutGmsClient.
      this.sendEvent((ClearcutGmsClient) message);
   }
}
