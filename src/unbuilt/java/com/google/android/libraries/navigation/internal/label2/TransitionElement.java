/*
 * Record of a route-leg animation, a source texture and a source type, usable as a hash key. The
 * constructor rejects null animation and texture, so equals, hashCode and toString can dereference
 * both without checks. Type enters hashing and text only through ElementTypes.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.navigation.internal.messages5.RouteLeg;
import com.google.android.libraries.navigation.internal.textures.LabelSourceData;

final class TransitionElement extends TransitionElementBase {
   private final RouteLeg animation;
   private final LabelSourceData sourceTexture;
   private final int sourceType;

   public TransitionElement(RouteLeg animation, LabelSourceData sourceTexture, int sourceType) {
      if (animation == null) {
         throw new NullPointerException("Null animation");
      } else {
         this.animation = animation;
         // Texture is checked after animation, so a null animation is reported first when both are
         // null.
         if (sourceTexture == null) {
            throw new NullPointerException("Null sourceTexture");
         } else {
            this.sourceTexture = sourceTexture;
            this.sourceType = sourceType;
         }
      }
   }

   @Override
   public final LabelSourceData sourceTexture() {
      return this.sourceTexture;
   }

   @Override
   public final RouteLeg animation() {
      return this.animation;
   }

   @Override
   public final int sourceType() {
      return this.sourceType;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof TransitionElementBase) {
         TransitionElementBase element = (TransitionElementBase)other;
         // Any TransitionElementBase is accepted through its accessors, comparing animation,
         // texture and type.
         return this.animation.equals(element.animation()) && this.sourceTexture.equals(element.sourceTexture()) && this.sourceType == element.sourceType();
      } else {
         return false;
      }
   }

   /**
    * Folds animation, texture and type in the same order equals compares them, so equal elements
    * hash equally.
    */
   @Override
   public final int hashCode() {
      int h = 1;
      h *= 1000003;
      // the message's hash is memoized unless it is still mutable
      int animationHash;
      if (this.animation.G()) {
         animationHash = this.animation.n();
      } else {
         animationHash = this.animation.ak;
         if (animationHash == 0) {
            animationHash = this.animation.n();
            this.animation.ak = animationHash;
         }
      }
      h ^= animationHash;
      h *= 1000003;
      h ^= this.sourceTexture.hashCode();
      h *= 1000003;
      // Source type contributes only through ElementTypes.typeHash, not as the raw int.
      return h ^ ElementTypes.typeHash(this.sourceType);
   }

   @Override
   public final String toString() {
      // Source type is printed by name via ElementTypes.typeName.
      String animationText = this.animation.toString();
      String sourceTextureText = this.sourceTexture.toString();
      int sourceType = this.sourceType;
      return "TransitionElement{animation=" + animationText + ", sourceTexture=" + sourceTextureText + ", sourceType=" + ElementTypes.typeName(sourceType) + "}";
   }
}
