package app.payment3

import android.content.Context
import app.common.Utils
import app.dialog.DialogUtils
import network.ApiClient
import com.prilaria.bean.PaymentCardsBean
import com.prilaria.utils.AppPrefs

class CardValidator {
   interface CardCheckListener {
       fun onCardsAvailable()
       fun onNoCards()
   }

   fun fetchCardList(context: Context, listener: CardCheckListener){
       // Offline calls return silently and never notify the listener.
       if (!Utils.isNetworkAvailable(context)) {
           return
       }
       // The progress dialog is hidden by CardListCallback on both success and failure.
       DialogUtils.showProgressDialog(context)
       ApiClient.getService().getCardList(AppPrefs.getUserId()).enqueue(CardListCallback(context, listener))
   }

   /**
    * Reports available as soon as one unexpired card is found; an empty list or all expired cards
    * reports none.
    */
   fun checkCardsExpired(cards: List<PaymentCardsBean>, listener: CardCheckListener) {
       if (cards.isNotEmpty()) {
           for (card in cards) {
               if (card.isExpired.not()) {
                   listener.onCardsAvailable()
                   return
               }
           }
               listener.onNoCards()
       } else {
           listener.onNoCards()
       }
   }
}
