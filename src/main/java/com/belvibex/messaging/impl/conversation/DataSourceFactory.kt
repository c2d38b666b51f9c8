/*
 * Builds DataSource instances from the injected Apollo client, session, mappers and date
 * formatter, and publishes each new instance through a LiveData so observers can reach the current
 * one. The LiveData stays empty until create is first called, and every later call replaces the
 * published instance.
 */
package com.belvibex.messaging.impl.conversation

import androidx.lifecycle.MutableLiveData
import com.apollographql.apollo3.ApolloClient
import com.belvibex.domain.account.Session
import com.belvibex.messaging.impl.contactreason.ContactReasonsMapper
import com.belvibex.messaging.impl.conversation.mapper.ConversationMapper
import com.belvibex.messaging.impl.conversation.mapper.FirstMessageMapper
import com.belvibex.messaging.impl.message.mapper.MessageOfferReplyMapper
import com.belvibex.messaging.impl.message.usecase.FormatMessageDateUseCase
import javax.inject.Inject

class DataSourceFactory @Inject constructor(
    private val apolloClient: ApolloClient,
    private val session: Session,
    private val mapper: ConversationMapper,
    private val firstMessageMapper: FirstMessageMapper,
    private val contactReasonsMapper: ContactReasonsMapper,
    private val messageOfferReplyMapper: MessageOfferReplyMapper,
    private val formatMessageDateUseCase: FormatMessageDateUseCase
) {

    /**
     * Holds only the most recent DataSource produced by create; earlier instances are not kept
     * here.
     */
    val lv = MutableLiveData<DataSource>()

    fun create(): DataSource =
        DataSource(
            apolloClient = apolloClient,
            session = session,
            mapper = mapper,
            firstMessageMapper = firstMessageMapper,
            contactReasonsMapper = contactReasonsMapper,
            messageOfferReplyMapper = messageOfferReplyMapper,
            formatMessageDateUseCase = formatMessageDateUseCase
        ).apply {
            // LiveData.setValue must run on the main thread, so create has to be called there.
            lv.value = this
        }

}
