package com.google.android.libraries.navigation.internal.gesture2;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;
import android.view.GestureDetector;

// Класс, представляющий обработчик событий для детектора касаний
// @SuppressLint("HandlerLeak") используется для подавления предупреждения о утечках памяти в обработчике
@SuppressLint("HandlerLeak")
final  class DetectorHandler extends Handler {

    final TouchTracker detector;

    // Конструктор, принимающий детектор касаний и обработчик
    public DetectorHandler(TouchTracker detector, Handler handler) {
        super(handler.getLooper());
        this.detector = detector;
    }

    // Обработчик сообщений
    public final void handleMessage(Message message) {
        // Message codes: 1 ends a long press, 2 shows a press and enters long press, and 3
        // confirms a single tap. TouchTracker.cancel removes all three.
        switch (message.what) {
            case 1:
                // Уведомляем слушателя
                this.detector.listener.onLongPressEnd();
                return;

            case 2:
                // Отменяем ожидающее подтверждение одинарного нажатия
                this.detector.handler.removeMessages(3);
                // Long-press state is set before onShowPress, so the listener sees it already set.
                this.detector.inLongPress = true;
                // Передаем слушателю событие нажатия
                this.detector.listener.onShowPress(this.detector.currentDownEvent);
                return;

            case 3: // Обработка подтверждения одинарного нажатия
                TouchTracker touchTracker = this.detector;
                GestureDetector.OnDoubleTapListener doubleTapListener = touchTracker.doubleTapListener;
                // A single tap is confirmed only if the finger has lifted. It is skipped when
                // there is no double-tap listener.
                if (doubleTapListener != null && !touchTracker.stillDown) {
                    // Обработка подтвержденного одинарного нажатия
                    doubleTapListener.onSingleTapConfirmed(touchTracker.currentDownEvent);
                }
                return;

            default:
                // Обработка неизвестных сообщений
                throw new RuntimeException("Unknown message ".concat(String.valueOf(message)));
        }
    }
}
