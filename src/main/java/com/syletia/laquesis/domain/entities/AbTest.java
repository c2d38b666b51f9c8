/*
 * Holds one A/B test assignment: a test name, its variation, a channel and whether it has run.
 * Every constructor lowercases and trims name and variation, so " PreAuth " is stored as
 * "preauth", and a null name or variation throws NullPointerException. Equality and hashing use
 * name, variation and channel but not executed.
 */
package com.syletia.laquesis.domain.entities;

/**
 * Each 'AbTest' defines an a/b test with its config
 */
public class AbTest {

    /**
     * the name of the test. i.e. "preAuth"
     */
    private String name;
    /**
     * the variation of the test, i.e. "a or b or c"
     */
    private String variation;
    /**
     * The channel of the test.
     */
    private Channel channel;
    /**
     * If this test has already been executed, set to true. Default false.
     */
    private boolean executed;

    /**
     * Defaults channel to ANDROID and sets executed to false
     */
    public AbTest(String name, String variation) {
        this.name = name.toLowerCase().trim();
        this.variation = variation.toLowerCase().trim();
        channel = Channel.ANDROID;
        executed = false;
    }

    public AbTest(String name, String variation, Channel channel) {
        this.name = name.toLowerCase().trim();
        this.variation = variation.toLowerCase().trim();
        this.channel = channel;
        executed = false;
    }

    public AbTest(String name, String variation, boolean executed) {
        this.name = name.toLowerCase().trim();
        this.variation = variation.toLowerCase().trim();
        channel = Channel.ANDROID;
        this.executed = executed;
    }

    public AbTest(String name, String variation, Channel channel, boolean executed) {
        this.name = name.toLowerCase().trim();
        this.variation = variation.toLowerCase().trim();
        this.channel = channel;
        this.executed = executed;
    }

    public Channel getChannel() {
        return channel;
    }

    public String getName() {
        return name;
    }

    public boolean isExecuted() {
        return executed;
    }

    public void setChannel(Channel channel) {
        this.channel = channel;
    }

    public void setExecuted(boolean executed) {
        this.executed = executed;
    }

    public String getVariation() {
        // Normalizes on read as well, because setVariation stores its argument unchanged; " B "
        // set that way reads back as "b".
        return variation.toLowerCase().trim();
    }

    public void setName(String name) {
        this.name = name.toLowerCase().trim();
    }

    public void setVariation(String variation) {
        this.variation = variation;
    }

    @Override
    public boolean equals(Object o) {
        // A null argument fails on abTest.getName() and a non-AbTest fails the cast; both
        // exceptions are caught and give false. Channels are compared by reference.
        try {
            AbTest abTest = (AbTest) o;
            return this.getName().equals(abTest.getName()) &&
                    this.getVariation().equals(abTest.getVariation()) &&
                    this.getChannel() == abTest.getChannel();
        } catch (Exception ignored) {
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Combines the same three fields that equals(Object) checks, using the 31 multiplier, so
        // equal tests hash alike; a null channel contributes 0.
        int result = name.hashCode();
        result = 31 * result + getVariation().hashCode();
        result = 31 * result + (channel != null ? channel.hashCode() : 0);
        return result;
    }

    /**
     * This overload is picked when the argument's static type is AbTest rather than Object; it
     * compares name and the stored variation only, leaving channel out.
     */
    public boolean equals(AbTest abTest) {
        return this.name.equals(abTest.name) &&
                this.variation.equals(abTest.variation);
    }

    @Override
    public String toString() {
        return "AbTest{" +
                "name='" + name + '\'' +
                ", variation='" + variation + '\'' +
                ", channel=" + channel +
                ", executed=" + executed +
                '}';
    }


}
