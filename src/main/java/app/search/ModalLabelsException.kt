/*
 * A Throwable that carries a ModalLabelsBean and no message.
 */
package app.search

import com.prilaria.bean.ModalLabelsBean

class ModalLabelsException(val labels: ModalLabelsBean) : Throwable()
