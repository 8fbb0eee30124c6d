/*
 * Immutable-style record of a label texture, an animation message, an animation class and a type,
 * usable as a hash key. The constructor rejects a null animation, and equals, hashCode and
 * toString all read the same four values. Type is turned into hash input and display text only
 * through ElementTypes, never used raw.
 */
package com.google.android.libraries.navigation.internal.label2;

import com.google.android.libraries.navigation.internal.messages5.Animation;
import com.google.android.libraries.navigation.internal.textures.LabelSourceData;

final class AnimationElement extends AnimationElementBase {
   private final LabelSourceData texture;
   private final Animation animation;
   private final int animationClass;
   private final int type;

   public AnimationElement(LabelSourceData texture, Animation animation, int animationClass, int type) {
      this.texture = texture;
      // Animation is checked after texture is assigned, so the exception leaves no object behind
      // either way.
      if (animation == null) {
         throw new NullPointerException("Null animation");
      } else {
         this.animation = animation;
         this.animationClass = animationClass;
         this.type = type;
      }
   }

   @Override
   public final int animationClass() {
      return this.animationClass;
   }

   @Override
   public final LabelSourceData texture() {
      return this.texture;
   }

   @Override
   public final Animation animation() {
      return this.animation;
   }

   @Override
   public final int type() {
      return this.type;
   }

   @Override
   public final boolean equals(Object other) {
      if (other == this) {
         return true;
      } else if (other instanceof AnimationElementBase) {
         // Any AnimationElementBase subclass is accepted and read through its accessors, so equal
         // values from a different subclass compare equal.
         AnimationElementBase element = (AnimationElementBase)other;
         return this.texture.equals(element.texture())
            && this.animation.equals(element.animation())
            && this.animationClass == element.animationClass()
            && this.type == element.type();
      } else {
         return false;
      }
   }

   /**
    * Folds fields in the same order equals compares them, so equal elements give equal hashes.
    */
   @Override
   public final int hashCode() {
      // Each step multiplies by 1000003 then xors a field hash; with all field hashes 0 the result
      // stays 1, 1000003, and so on.
      int h = 1;
      h *= 1000003;
      h ^= this.texture.hashCode();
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
      h ^= this.animationClass;
      h *= 1000003;
      // Unlike animationClass, which is xored in as a raw int, type contributes only through
      // ElementTypes.typeHash.
      return h ^ ElementTypes.typeHash(this.type);
   }

   @Override
   public final String toString() {
      String textureText = this.texture.toString();
      String animationText = this.animation.toString();
      int animationClass = this.animationClass;
      int type = this.type;
      // Type is printed by name via ElementTypes.typeName, not as its int value.
      return "Element{texture=" + textureText + ", animation=" + animationText + ", animationClass=" + animationClass + ", type=" + ElementTypes.typeName(type) + "}";
   }
}
