/*
 * Checks under Robolectric that data-binding layouts from two modules inflate and bind in the test
 * application. A conversation text row shows its message's text, and its binding is the one
 * DataBindingUtil finds on its root. A select dialog row shows the label of the entry set as its
 * item.
 */
package androidx.databinding

import android.app.Application
import android.view.LayoutInflater
import androidx.test.core.app.ApplicationProvider
import belvibex.ds.form.WidgetEntry
import com.belvibex.ds.databinding.SelectDialogSingleLineBinding
import com.belvibex.messaging.message.TextMessageUiData
import com.belvibex.messaging.ui.conversation.views.MessageTextView
import com.belvibex.messaging.ui.databinding.BaseMessageViewBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import java.util.Date

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DataBinderMapperImplTest {

    private val context = ApplicationProvider.getApplicationContext<Application>()

    @Test
    fun conversationTextRowInflatesItsDataBindingThroughTheAppMapper() {
        val view = MessageTextView(context)
        view.message = TextMessageUiData(id = "1", date = Date(), displayDate = "12:30", senderId = "u1", text = "Is it still for sale?")

        assertEquals("Is it still for sale?", view.binding.text.text.toString())
        // assertSame proves the view holds the very binding registered for its root, not a second
        // one made alongside.
        assertSame(view.binding, DataBindingUtil.getBinding<BaseMessageViewBinding>(view.binding.root))
    }

    @Test
    fun moduleLayoutBindsItsVariableToTheView() {
        val binding = SelectDialogSingleLineBinding.inflate(LayoutInflater.from(context))
        binding.item = WidgetEntry(value = "diesel", label = "Diesel")
        // Variable changes are applied later by default; this forces them now so the text can be
        // read at once.
        binding.executePendingBindings()

        assertEquals("Diesel", (binding.root as android.widget.TextView).text.toString())
    }
}
