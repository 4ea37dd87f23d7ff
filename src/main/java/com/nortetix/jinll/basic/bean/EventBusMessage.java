/*
 * Message posted on EventBus to report the result of a request. intent tags which request it
 * answers, state gives success, failure or empty, and code and t carry an optional number and
 * payload. Constructors that omit these leave code at 0 and t null.
 */
package com.nortetix.jinll.basic.bean;

/**
 * function:包含所有EventBus的信息
 * remark:无
 *
 */
public class EventBusMessage<T> {
    private String intent;
    private EventState state;
    private T t;
    private int code;

    public EventBusMessage(String intent,EventState state){
        this.intent = intent;
        this.state = state;
    }

    public EventBusMessage(String intent,EventState state,int code){
        this.code = code;
        this.intent = intent;
        this.state = state;
    }

    public EventBusMessage(String intent,EventState state,T t){
        this.intent = intent;
        this.state = state;
        this.t = t;
    }

    public EventBusMessage(String intent,EventState state,int code,T t){
        this.intent = intent;
        this.state = state;
        this.code = code;
        this.t = t;
    }

    public String getIntent() {
        return intent;
    }

    public int getCode() {
        return code;
    }

    public EventState getState() {
        return state;
    }

    public T getT(){
        return t;
    }
}
