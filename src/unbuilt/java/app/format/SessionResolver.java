/*
 * Holds the key and certificate entries loaded from a document and tracks which one is selected.
 * parse fills entries through KeyCodec, select sets index from an alias, and currentEntry,
 * currentKey, currentValue and hasMatch read the selected entry. When index is out of range,
 * including its initial -1, the first entry stands in; null comes back only when there are no
 * entries.
 */
package app.format;

import java.util.Vector;

import errors.CodecException;

public class SessionResolver {
   public Vector entries;
   public String name;
   public ByteBuffer2 buffer;
   public int index;
   public int flags;

   public SessionResolver() {
      boolean restricted = ClientSession.isRestricted;
      this.entries = new Vector();
      this.name = "";
      this.buffer = new ByteBuffer2();
      this.index = -1;
      this.flags = -1;
   }

   /**
    * Looks only at the selected entry, or at the first entry when none is selected, and counts it
    * as a match only if it has a pkcs12 store.
    */
   public boolean hasMatch() {
      return this.currentEntry() != null && this.currentEntry().pkcs12 != null;
   }

   /**
    * The first non-null component decides the result, in the order pkcs12, tree, meta, keyParser,
    * with rawBlock as the fallback.
    */
   public RawBlock currentKey() {
      ChainEntry entry = this.currentEntry();
      if (entry == null) {
         return null;
      } else if (entry.pkcs12 != null) {
         return entry.pkcs12.primaryCert;
      } else if (entry.tree != null) {
         return entry.tree.tree;
      } else if (entry.meta != null) {
         return entry.meta.rawBlock;
      } else {
         return entry.keyParser != null ? entry.keyParser.certificate : entry.rawBlock;
      }
   }

   public void select(String alias) {
      this.index = -1;
      // A null, empty or "*" alias, or an empty entry list, leaves index at -1 so that the first
      // entry is used.
      if (alias != null && alias.length() != 0 && !alias.equals("*") && this.entries.size() != 0) {
         int size = this.entries.size();
         int position = 0;
         // With one entry, the alias is resolved inside that entry and its current certificate is
         // replaced in place, while index stays -1. A miss throws for the pkcs12 and tree
         // components but is ignored for keyParser.
         if (size == 1) {
            if (((ChainEntry)this.entries.get(0)).pkcs12 != null) {
               Pkcs12Store store = ((ChainEntry)this.entries.get(0)).pkcs12;
               int found = KeyCodec.findCertificateIndex(store.certs, alias);
               if (found < 0) {
                  throw new CodecException(271, TripleFormatter2.formatCode(17384, 54, 96));
               }

               store.primaryCert = new RawBlock((TaggedChoice)store.certs.get(found));
               // The matching key is loaded only when the certificate has a non-empty name.
               if (!Base64Codec.isEmpty((String)store.certNames.get(found))) {
                  KeyCodec.loadKeyFromString(store.lastError, store.lookupValue((String)store.certNames.get(found)));
               }
            }

            if (((ChainEntry)this.entries.get(0)).tree != null) {
               TreeLoader tree = ((ChainEntry)this.entries.get(0)).tree;
               int found = KeyCodec.findCertificateIndex(tree.items, alias);
               if (found < 0) {
                  throw new CodecException(271, TripleFormatter2.formatCode(17438, 54, 89));
               }

               tree.tree = new RawBlock((TaggedChoice)tree.items.get(found));
            }

            if (((ChainEntry)this.entries.get(0)).keyParser != null) {
               PrivateKeyParser parser = ((ChainEntry)this.entries.get(0)).keyParser;
               int found = KeyCodec.findCertificateIndex(parser.attributes, alias);
               if (found >= 0) {
                  parser.certificate = new RawBlock((TaggedChoice)parser.attributes.get(found));
                  KeyCodec.loadKeyFromString(parser.keyHolder, (String)parser.certificates.get(found));
               }
            }

            return;
         }

         // With several entries, each non-null component of each entry adds one element to the
         // list searched by findCertificateIndex, and the position found becomes index. No match
         // throws.
         Vector aliases = new Vector();
         for(; position < this.entries.size(); ++position) {
            ChainEntry entry = (ChainEntry)this.entries.get(position);
            Pkcs12Store store = entry.pkcs12;
            if (store != null) {
               aliases.add(store.primaryCert.alias);
            }

            TreeLoader tree = entry.tree;
            if (tree != null) {
               aliases.add(tree.tree.alias);
            }

            RawBlock rawBlock = entry.rawBlock;
            if (rawBlock != null) {
               aliases.add(rawBlock.alias);
            }

            if (entry.certBlock != null) {
               aliases.add(null);
            }

            MetaBlock meta = entry.meta;
            if (meta != null) {
               aliases.add(meta.rawBlock);
            }

            PrivateKeyParser parser = entry.keyParser;
            if (parser != null) {
               aliases.add(parser.certificate);
            }
         }

         if ((this.index = KeyCodec.findCertificateIndex(aliases, alias)) < 0) {
            throw new CodecException(271, TripleFormatter2.formatCode(17492, 54, 29));
         }
      }
   }

   /**
    * Appends an entry that holds only the certificate block and leaves index unchanged.
    */
   public void addEntry(CertificateBlock certBlock) {
      ChainEntry entry = new ChainEntry();
      entry.certBlock = certBlock;
      this.entries.add(entry);
   }

   /**
    * Single-element arrays act as out-parameters. When the first load reports named, the data is
    * read as a file name with trailing NULs trimmed, and that file's bytes are loaded with the
    * same passphrase. flags and name then reflect the second load.
    */
   public void parse(byte[] data, String passphrase) {
      int[] flagsOut = new int[]{0};
      boolean[] named = new boolean[]{false};
      KeyCodec.loadDocument(this, data, passphrase, this.buffer, named, flagsOut);
      this.flags = flagsOut[0];
      if (named[0]) {
         byte[] fileData = KeyCodec.readFileBytes(this.name = Base64Codec.toStringTrimNul(data));
         KeyCodec.loadDocument(this, fileData, passphrase, this.buffer, named, flagsOut);
         this.flags = flagsOut[0];
      }

   }

   /**
    * Checks components in a different order from currentKey: certBlock, pkcs12, tree, rawBlock,
    * meta, keyParser. An entry holding none of them yields null.
    */
   public CertificateBlock currentValue() {
      if (this.currentEntry() != null && this.currentEntry().certBlock != null) {
         return this.currentEntry().certBlock;
      } else if (this.hasMatch()) {
         return this.currentEntry().pkcs12.lastError;
      } else if (this.currentEntry() != null && this.currentEntry().tree != null) {
         return this.currentEntry().tree.tree.certBlock;
      } else if (this.currentEntry() != null && this.currentEntry().rawBlock != null) {
         return this.currentEntry().rawBlock.certBlock;
      } else if (this.currentEntry() != null && this.currentEntry().meta != null) {
         return this.currentEntry().meta.certBlock;
      } else if (this.currentEntry() != null && this.currentEntry().keyParser != null) {
         return this.currentEntry().keyParser.keyHolder;
      } else {
         return null;
      }
   }

   /**
    * Each entry contributes from one source only: every pkcs12 certificate, else every tree item,
    * else its rawBlock, else the meta block when it has one, else every keyParser attribute. Items
    * from pkcs12, tree and keyParser are wrapped in new RawBlock objects. An entry with only a
    * certBlock contributes nothing.
    */
   public Vector allKeys() {
      Vector keys = new Vector();

      for(int position = 0; position < this.entries.size(); ++position) {
         ChainEntry entry = (ChainEntry)this.entries.get(position);
         if (entry.pkcs12 != null) {
            for(int item = 0; item < entry.pkcs12.certs.size(); ++item) {
               keys.add(new RawBlock((TaggedChoice)entry.pkcs12.certs.get(item)));
            }
         } else if (entry.tree != null) {
            for(int item = 0; item < entry.tree.items.size(); ++item) {
               keys.add(new RawBlock((TaggedChoice)entry.tree.items.get(item)));
            }
         } else {
            RawBlock rawBlock = entry.rawBlock;
            if (rawBlock != null) {
               keys.add(rawBlock);
            } else {
               MetaBlock meta = entry.meta;
               if (meta != null) {
                  RawBlock metaBlock = meta.rawBlock;
                  if (metaBlock != null) {
                     keys.add(metaBlock);
                     continue;
                  }
               }

               if (entry.keyParser != null) {
                  for(int item = 0; item < entry.keyParser.attributes.size(); ++item) {
                     keys.add(new RawBlock((TaggedChoice)entry.keyParser.attributes.get(item)));
                  }
               }
            }
         }
      }

      return keys;
   }

   public final ChainEntry currentEntry() {
      int index = this.index;
      if (index >= 0 && index < this.entries.size()) {
         return (ChainEntry)this.entries.get(this.index);
      } else {
         return this.entries.size() > 0 ? (ChainEntry)this.entries.get(0) : null;
      }
   }
}
