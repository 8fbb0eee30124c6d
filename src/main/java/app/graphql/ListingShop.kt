/*
 * Models a shop as a value object whose fields start at null, false, an empty string or an empty
 * list. Code outside the class can read only id, banner, logo, name, subscriptions and the two
 * discount flags, and every setter is private. equals compares 17 fields. hashCode and toString
 * also reserve three positions, for analyticsData, location and topListingPromotion, which
 * toString always prints as null.
 */
package app.graphql

/**
 * A shop entity
 */
class ListingShop {
        private var address: String? = null
        /**
         * The backtick-quoted names compile to ordinary properties; their setters are private, so
         * outside code can only read them.
         */
        var `banner`: String? = null
          private set
        private var categoryName: String? = null
        private var hasGoldbarCashback: Boolean = false
        private var isPlatformService: Boolean = false
        var `logo`: String? = null
          private set
        private var menuType: String? = null
        private var platformService: Boolean = false
        var `name`: String? = null
          private set
        private var nameEn: String? = null
        private var storeType: String? = null
        private var type: String? = null
        private var typeName: String? = null
        var subscriptions: List<Any> = emptyList()
          private set
        /**
         * id defaults to an empty string rather than null, so it is hashed without a null check.
         */
        var id: String = ""
          private set
        var hasM4bDiscount: Boolean = false
          private set
        var hasMboDiscount: Boolean = false
          private set

        /**
         * Comparison goes field by field and returns false at the first difference, starting with
         * id; subscriptions is compared with list equality, element by element.
         */
        override fun equals(other: Any?): Boolean {
                if (this === other) return true
                if (other !is ListingShop) return false
                if(id != other.id) return false
                if(address != other.address) return false
                if(categoryName != other.categoryName) return false
                if(banner != other.banner) return false
                if(hasM4bDiscount != other.hasM4bDiscount) return false
                if(hasMboDiscount != other.hasMboDiscount) return false
                if(hasGoldbarCashback != other.hasGoldbarCashback) return false
                if(isPlatformService != other.isPlatformService) return false
                if(logo != other.logo) return false
                if(menuType != other.menuType) return false
                if(platformService != other.platformService) return false
                if(name != other.name) return false
                if(nameEn != other.nameEn) return false
                if(storeType != other.storeType) return false
                if(type != other.type) return false
                if(typeName != other.typeName) return false
                if(subscriptions != other.subscriptions) return false
              return true
        }

        /**
         * Fields are folded in with a factor of 31 in the order toString prints them. The bare "31
         * * res" steps keep a slot for each always-null field, the same as adding a hash of 0.
         */
        override fun hashCode(): Int {
              var res = 0
                res = 31 * res + (id.hashCode())
                res = 31 * res + (address?.hashCode() ?: 0)
                res = 31 * res + (categoryName?.hashCode() ?: 0)
                res = 31 * res + (banner?.hashCode() ?: 0)
                res = 31 * res + (hasM4bDiscount.hashCode())
                res = 31 * res + (hasMboDiscount.hashCode())
                res = 31 * res + (hasGoldbarCashback.hashCode())
                // analyticsData, location and topListingPromotion are always null and hash as 0
                res = 31 * res
                res = 31 * res + (isPlatformService.hashCode())
                res = 31 * res
                res = 31 * res + (logo?.hashCode() ?: 0)
                res = 31 * res + (menuType?.hashCode() ?: 0)
                // platformService is a non-null Boolean, so the safe call always produces its
                // hash, 1231 for true or 1237 for false.
                res = 31 * res + (platformService?.hashCode() ?: 0)
                res = 31 * res + (name?.hashCode() ?: 0)
                res = 31 * res + (nameEn?.hashCode() ?: 0)
                res = 31 * res + (storeType?.hashCode() ?: 0)
                res = 31 * res + (type?.hashCode() ?: 0)
                res = 31 * res + (typeName?.hashCode() ?: 0)
                res = 31 * res
                // subscriptions follows the List hash contract, so the default empty list
                // contributes 1.
                res = 31 * res + (subscriptions.hashCode())
              return res
        }

        /**
         * analyticsData, location and topListingPromotion are written as literal nulls, in the
         * same positions the hash reserves for them.
         */
        override fun toString(): String {
              return "ListingShop(id=$id, address=$address, categoryName=$categoryName, banner=$banner, hasM4bDiscount=$hasM4bDiscount, hasMboDiscount=$hasMboDiscount, hasGoldbarCashback=$hasGoldbarCashback, analyticsData=null, isPlatformService=$isPlatformService, location=null, logo=$logo, menuType=$menuType, platformService=$platformService, name=$name, nameEn=$nameEn, storeType=$storeType, type=$type, typeName=$typeName, topListingPromotion=null, subscriptions=$subscriptions)"
        }
}
