/*
 * Generic wrapper that pairs a result with a RequestState, an optional message and a numeric
 * response code. Each static factory fixes the state: success, loading and saved keep the data,
 * error also keeps a message, and empty has neither. The response code setters return the same
 * object so they can be chained after a factory call.
 */
package iq.ixnolio.smartschools.response;

public class StateFulResponse<T> {
    private RequestState state;
    private T data;
    private String message;
    /**
     * Stays 200 unless a setResponseCode overload changes it, so success and empty responses
     * report 200 by default.
     */
    private int responseCode = 200;

    public StateFulResponse(RequestState state,T data,String message){
        this.state = state;
        this.data  = data;
        this.message = message;
    }


    public static <M> StateFulResponse<M> success(M data){
        return new StateFulResponse<M>(RequestState.SUCCESS,data,null);
    }

    public static <M> StateFulResponse<M> loading(M data){
        return new StateFulResponse<M>(RequestState.LOADING,data,null);
    }

    public static <M> StateFulResponse<M> error(M data,String message){
        return new StateFulResponse<M>(RequestState.ERROR,data,message);
    }

    public static <M> StateFulResponse<M> empty(){
        return new StateFulResponse<M>(RequestState.EMPTY,null,null);
    }

    public static <M> StateFulResponse<M> saved(M data){
        return new StateFulResponse<M>(RequestState.SAVED,data,null);
    }

    public RequestState getState() {
        return state;
    }

    public void setState(RequestState state) {
        this.state = state;
    }

    public T getData() {
        return data;
    }


    public String getMessage() {
        return message;
    }

    public int getResponseCode() {
        return responseCode;
    }

    public StateFulResponse<T> setResponseCode(int responseCode) {
        this.responseCode = responseCode;
        return this;
    }

    /**
     * Parses a code given as text, so "404" gives 404. Null, "abc" or any text Integer.parseInt
     * rejects falls back to 0, which callers can tell apart from a real HTTP code.
     */
    public StateFulResponse<T> setResponseCode(String responseCode) {
        try {
            this.responseCode = Integer.parseInt(responseCode);
        }catch (Exception e){
            this.responseCode = 0;
        }
        return this;
    }
}
