/*
 * Dismisses the Dialog passed as target; action codes 0, 1 and 2 all behave the same, and any
 * other code throws NullPointerException.
 */
package app.audiolist

import android.app.Dialog
import android.view.View

class DismissListener(private val action:Int, private val target:Any):View.OnClickListener{
    override fun onClick(v: View?) {
        when(action){
            0 -> {
                // A target that is not a Dialog fails this cast with ClassCastException.
                val dialog = target as Dialog
                dialog.dismiss()

            }
            1->{
                val dialog = target as Dialog
                dialog.dismiss()
            }
            2->{
                val dialog = target as Dialog
                dialog.dismiss()
            }
            else -> throw NullPointerException()
        }
    }

}
