/*
 * Counts the values a Compose preview parameter provider supplies. countValues only delegates to
 * count, which walks the provider's value sequence with Kotlin's sequence count.
 */
package compose.preview;

import androidx.compose.ui.tooling.preview.PreviewParameterProvider;

import java.io.IOException;

import kotlin.sequences.SequencesKt;

public abstract class PreviewParametersKt {

    public static int countValues(PreviewParameterProvider previewParameterProvider) throws IOException {
        return PreviewParametersKt.count(previewParameterProvider);
    }

    public static int count(PreviewParameterProvider previewParameterProvider) throws IOException {
        // Counting iterates the whole sequence, so a provider with an endless sequence never
        // returns.
        return SequencesKt.count(previewParameterProvider.getValues());
    }
}
