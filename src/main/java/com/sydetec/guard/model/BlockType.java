/*
 * Enumerates three kinds of blocking rule, each with a display label. It offers lookup by
 * position, predicates that group the two sender-based kinds, and a dispatch that maps each kind
 * onto a handler call.
 */
package com.sydetec.guard.model;

public enum BlockType {

    CALL_SENDER_BLOCK("Call Block"),
    SMS_SENDER_BLOCK("SMS Block"),
    SMS_CONTENT_BLOCK("Content Block");

    public final String label;

    private BlockType(String label){
        this.label = label;

    }

    /**
     * Maps a position to its constant by declaration order, so 0 gives CALL_SENDER_BLOCK and 2
     * gives SMS_CONTENT_BLOCK. Both -1 and 3 give null. Reordering the constants changes what any
     * stored index means.
     */
    public static BlockType fromIndex(int n) {
        BlockType[] blocktypes = BlockType.values();
        if( n >=0 && n < blocktypes.length ) {
            return blocktypes[n];
        }
        else {
            return null;
        }
    }

    /**
     * Calls start, stop or reset on the handler for the call-sender, SMS-sender and content kinds
     * respectively. It then returns the same handler, typed as the caller's class, so the call can
     * be chained.
     */
    public <X extends Lifecycle> X dispatch(X handler){
        switch (this) {
            case CALL_SENDER_BLOCK:
                handler.start(); break;
            case SMS_SENDER_BLOCK:
                handler.stop(); break;
            case SMS_CONTENT_BLOCK:
                handler.reset(); break;
            default:
                break;
        }
        return handler;
    }

    public boolean isSenderBlock() {
        return isCallSenderBlock() || isSmsSenderBlock();
    }

    public boolean isCallSenderBlock() { return BlockType.CALL_SENDER_BLOCK.equals(this); }
    public boolean isSmsSenderBlock() { return BlockType.SMS_SENDER_BLOCK.equals(this); }
    public boolean isSmsContentBlock() {return BlockType.SMS_CONTENT_BLOCK.equals(this); }

}
