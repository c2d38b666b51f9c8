/*
 * Two-argument RxJava Func2 whose call passes the stored Kotlin Function2 and both arguments
 * unchanged to one of ten combining methods chosen by action, returning that method's result as
 * is. Values 0 to 4 go to applyZipFunction of the ChatFragment$retrieveMessages classes for all,
 * archive, buying, ad and selling messages, while 5 to 8 go to static ChatFragment methods.
 */
package com.evtavia.legacy.presentation.fragments;

import kotlin.jvm.functions.Function2;

import rx.functions.Func2;

/**
 * Zip function for message requests; action selects the combining function.
 */
public final class ChatMessagesFunc2 implements Func2 {

    public final int action;

    public final kotlin.jvm.functions.Function2 function;

    public ChatMessagesFunc2(Function2 function2, int action) {
        this.action = action;
        function = function2;
    }

    @Override
    public final Object call(Object first, Object second) {
        switch (action) {
            case 0:
                return ChatFragment$retrieveMessagesAll$1.applyZipFunction(function, first, second);
            case 1:
                return ChatFragment$retrieveMessagesArchive$1.applyZipFunction(function, first, second);
            case 2:
                return ChatFragment$retrieveMessagesBuying$1.applyZipFunction(function, first, second);
            case 3:
                return ChatFragment$retrieveMessagesForAd$1.applyZipFunction(function, first, second);
            case 4:
                return ChatFragment$retrieveMessagesSelling$1.applyZipFunction(function, first, second);
            case 5:
                return ChatFragment.combineResults(function, first, second);
            case 6:
                return ChatFragment.combineResponses(function, first, second);
            case 7:
                return ChatFragment.mergeResults(function, first, second);
            case 8:
                return ChatFragment.mergeResponses(function, first, second);
            // Every value not matched above, such as 9 or -1, ends up in joinResults.
            default:
                return ChatFragment.joinResults(function, first, second);
        }
    }

}
