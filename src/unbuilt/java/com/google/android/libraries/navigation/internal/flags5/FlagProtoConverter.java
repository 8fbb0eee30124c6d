/*
 * Converts a FlagSet into a FlagSnapshotMessage. Each FlagValue becomes a FlagEntry holding its
 * name and one typed value, and the entries are appended to the snapshot's flags list. The set's
 * tag, name, sequence and optional payload are then copied across. Every write goes through
 * builder.instance after a mutability check that calls copyOnWrite, so an instance that is not
 * mutable is copied before it is edited. A null input yields an empty snapshot built straight from
 * the default instance's builder.
 */
package com.google.android.libraries.navigation.internal.flags5;

import com.google.android.libraries.navigation.internal.base.Function3;
import com.google.android.libraries.navigation.internal.flags4.FlagSet;
import com.google.android.libraries.navigation.internal.flags4.FlagValue;
import com.google.android.libraries.navigation.internal.flags4.ValueKind;
import com.google.android.libraries.navigation.internal.proto.ByteString;
import com.google.android.libraries.navigation.internal.proto.MessageBuilder2;
import com.google.android.libraries.navigation.internal.proto.MessageLite;
import com.google.android.libraries.navigation.internal.proto.ProtoList;

public final class FlagProtoConverter implements Function3 {
    @Override
    public final Object apply(Object input) {
        FlagSet flagSet = (FlagSet) input;
        MessageBuilder2 builder = (FlagSnapshotBuilder) FlagSnapshotMessage.DEFAULT_INSTANCE.createBuilder();
        FlagSnapshotMessage message;
        if (flagSet == null) {
            message = (FlagSnapshotMessage) builder.build();
        } else {
            for (FlagValue flagValue : (Iterable<FlagValue>) flagSet.flags) {
                MessageBuilder2 entryBuilder = (FlagEntryBuilder) FlagEntry.DEFAULT_INSTANCE.createBuilder();
                String name = flagValue.name;
                if (!entryBuilder.instance.isMutable()) {
                    entryBuilder.copyOnWrite();
                }
                FlagEntry entry = (FlagEntry) entryBuilder.instance;
                // getClass() acts as a null check: a null flag name throws NullPointerException
                // before anything is stored, and the later getClass() calls do the same for their
                // values.
                name.getClass();
                // Bit 1 records that the entry's name is present.
                entry.bitField |= 1;
                entry.name = name;
                // valueCase tells which kind of value the FlagValue holds: 0 maps to
                // ValueKind.NOT_SET, 1 to LONG, 2 to BOOLEAN, 3 to DOUBLE, 4 to STRING, 5 to BYTES
                // and anything else to 0.
                int valueCase = flagValue.valueCase;
                boolean boolValue = false;
                int kind;
                if (valueCase != 0) {
                    if (valueCase != 1) {
                        if (valueCase != 2) {
                            if (valueCase != 3) {
                                if (valueCase != 4) {
                                    if (valueCase != 5) {
                                        kind = 0;
                                    } else {
                                        kind = ValueKind.BYTES;
                                    }
                                } else {
                                    kind = ValueKind.STRING;
                                }
                            } else {
                                kind = ValueKind.DOUBLE;
                            }
                        } else {
                            kind = ValueKind.BOOLEAN;
                        }
                    } else {
                        kind = ValueKind.LONG;
                    }
                } else {
                    kind = ValueKind.NOT_SET;
                }
                if (kind == 0) {
                    throw null;
                }
                // After the decrement, kind picks the FlagEntry value case to set: 0 writes a long
                // as case 2, 1 a boolean as case 3, 2 a double as case 4, 3 a string as case 5 and
                // 4 bytes as case 6. Any other kind throws IllegalStateException.
                if (--kind != 0) {
                    if (kind != 1) {
                        if (kind != 2) {
                            if (kind != 3) {
                                if (kind != 4) {
                                    throw new IllegalStateException("No known flag type");
                                }
                                ByteString bytes;
                                // Each branch reads flagValue.value only when valueCase matches
                                // its type and otherwise stores that type's zero value; here a
                                // mismatch stores ByteString.EMPTY.
                                if (valueCase == 5) {
                                    bytes = (ByteString) flagValue.value;
                                } else {
                                    bytes = ByteString.EMPTY;
                                }
                                if (!entryBuilder.instance.isMutable()) {
                                    entryBuilder.copyOnWrite();
                                }
                                FlagEntry target = (FlagEntry) entryBuilder.instance;
                                bytes.getClass();
                                target.valueCase = 6;
                                target.value = bytes;
                            } else {
                                String text;
                                if (valueCase == 4) {
                                    text = (String) flagValue.value;
                                } else {
                                    text = "";
                                }
                                if (!entryBuilder.instance.isMutable()) {
                                    entryBuilder.copyOnWrite();
                                }
                                FlagEntry target = (FlagEntry) entryBuilder.instance;
                                text.getClass();
                                target.valueCase = 5;
                                target.value = text;
                            }
                        } else {
                            double number = valueCase == 3 ? ((Double) flagValue.value).doubleValue() : 0.0;
                            if (!entryBuilder.instance.isMutable()) {
                                entryBuilder.copyOnWrite();
                            }
                            FlagEntry target = (FlagEntry) entryBuilder.instance;
                            target.valueCase = 4;
                            target.value = number;
                        }
                    } else {
                        if (valueCase == 2) {
                            // boolValue starts false, so a boolean entry built from any other
                            // source case stores false.
                            boolValue = (Boolean) flagValue.value;
                        }
                        if (!entryBuilder.instance.isMutable()) {
                            entryBuilder.copyOnWrite();
                        }
                        FlagEntry target = (FlagEntry) entryBuilder.instance;
                        target.valueCase = 3;
                        target.value = boolValue;
                    }
                } else {
                    // The boxed Long is unboxed only for source case 1; any other case stores 0L.
                    long longValue = valueCase == 1 ? ((Long) flagValue.value).longValue() : 0L;
                    if (!entryBuilder.instance.isMutable()) {
                        entryBuilder.copyOnWrite();
                    }
                    FlagEntry target = (FlagEntry) entryBuilder.instance;
                    target.valueCase = 2;
                    target.value = longValue;
                }
                FlagEntry built = (FlagEntry) entryBuilder.build();
                if (!builder.instance.isMutable()) {
                    builder.copyOnWrite();
                }
                FlagSnapshotMessage snapshotTarget = (FlagSnapshotMessage) builder.instance;
                built.getClass();
                ProtoList flags = snapshotTarget.flags;
                // An unmodifiable flags list is replaced by MessageLite.mutableCopy before the
                // add, and entries are appended in the FlagSet's iteration order.
                if (!flags.isModifiable()) {
                    snapshotTarget.flags = MessageLite.mutableCopy(flags);
                }
                snapshotTarget.flags.add(built);
            }
            String tag = flagSet.tag;
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            FlagSnapshotMessage tagTarget = (FlagSnapshotMessage) builder.instance;
            tag.getClass();
            // Presence bits follow the fields written: 4 for tag, 1 for name, 8 for sequence and 2
            // for payload. For example, a set carrying a payload ORs in bits that together make
            // 15.
            tagTarget.bitField = 4 | tagTarget.bitField;
            tagTarget.tag = tag;
            String setName = flagSet.name;
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            FlagSnapshotMessage nameTarget = (FlagSnapshotMessage) builder.instance;
            setName.getClass();
            nameTarget.bitField |= 1;
            nameTarget.name = setName;
            long sequence = flagSet.sequence;
            if (!builder.instance.isMutable()) {
                builder.copyOnWrite();
            }
            MessageLite current = builder.instance;
            FlagSnapshotMessage sequenceTarget = (FlagSnapshotMessage) current;
            sequenceTarget.bitField |= 8;
            sequenceTarget.sequence = sequence;
            // The payload is copied only when bit 2 of the FlagSet's own bitField marks it
            // present; otherwise the snapshot's payload bit is left as the builder had it.
            if ((flagSet.bitField & 2) != 0) {
                ByteString payload = flagSet.payload;
                // current is the instance captured after the sequence write, so this check tests
                // the same object the sequence was written to.
                if (!current.isMutable()) {
                    builder.copyOnWrite();
                }
                FlagSnapshotMessage payloadTarget = (FlagSnapshotMessage) builder.instance;
                payload.getClass();
                payloadTarget.bitField |= 2;
                payloadTarget.payload = payload;
            }
            // The finished snapshot is built only after all entries and header fields have been
            // written to the builder.
            message = (FlagSnapshotMessage) builder.build();
        }
        return message;
    }
}
