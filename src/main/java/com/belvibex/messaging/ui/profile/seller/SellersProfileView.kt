/*
 * The seller profile screen's view contract over its intents, state and effects.
 */
package com.belvibex.messaging.ui.profile.seller

import com.belvibex.messaging.utils.udf.StateView

interface SellersProfileView : StateView<SellersProfileIntent, SellersProfileState, SellersProfileEffects>
