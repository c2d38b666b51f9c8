package com.belvibex.messaging.experimentation

/**
 * Holder for the experiment assignments of the messaging feature.
 * Currently it holds no experiments.
 */
class MessagingExperiments
