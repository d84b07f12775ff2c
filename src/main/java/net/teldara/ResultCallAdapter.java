/*
 * Wraps another Retrofit CallAdapter so that the HTTP body is parsed as a BaseDTO envelope around
 * the delegate's declared type, while callers receive only the inner data. The constructor builds
 * errorHandler and dataMapper; adapt then lets the delegate produce its RxJava object and, for an
 * Observable or Maybe, converts upstream errors through ApiException2.create before unwrapping
 * each emitted BaseDTO with dataMapper. A DTO reporting failure is turned into a thrown exception
 * inside the mapping step, so it reaches subscribers as an error.
 */
package net.teldara;

import com.esign.base.net.BaseDTO;
import com.google.gson.reflect.TypeToken;

import io.reactivex.Maybe;
import io.reactivex.MaybeSource;
import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.exceptions.Exceptions;
import io.reactivex.functions.Function;

import java.lang.reflect.Type;

import org.jetbrains.annotations.NotNull;

import retrofit2.Call;
import retrofit2.CallAdapter;

/**
 * 1.对返回结果为BaseDTO进行包装，如 Observable<BaseDTO<UserInfo>>返回的是DTO,但是我们
 * 实际上的接口根据建议，要返回Observable<UserInfo>类型
 * 2.对网络异常转换成Observable
 */
public class ResultCallAdapter implements CallAdapter {
    /**
     * Delegate that builds the actual reactive wrapper; responseType also derives its envelope
     * type from it.
     */
    public final CallAdapter adapter;
    /**
     * Public and reassignable; adapt reads it on each call, but only on the Observable branch.
     */
    public Function<Throwable, ObservableSource> errorHandler;
    public Function dataMapper;

    public ResultCallAdapter(@NotNull CallAdapter adapter) {
        this.adapter = adapter;
        initErrorHandler();
        initDataMapper();
    }

    /**
     * 对错误进行统一处理
     */
    public final void initErrorHandler() {
        errorHandler = new Function<Throwable, ObservableSource>() {
            @Override
            public ObservableSource apply(Throwable throwable) throws Exception {
                return Observable.error(ApiException2.create(throwable));
            }
        };
    }

    /**
     * Exceptions.propagate throws the created exception, wrapping it in a RuntimeException if it
     * is checked, so the enclosing map operator fails the stream.
     */
    public final void throwIfFailed(BaseDTO dto){
        if (!dto.getSuccess()){
            String message=dto.getMessage();
            Exceptions.propagate(ApiException2.create(new ApiException2(message)));
        }
    }

    /**
     * 对api返回的BaseDTO进行拆包，拿到真正的源数据
     */
    public final void initDataMapper() {
        dataMapper = new Function() {
            @Override
            public Object apply(Object o) {
                //o是接口发出的数据，真实的类型应该是BaseDTO<xxxx>
                if (o instanceof BaseDTO) {
                    BaseDTO dto = (BaseDTO) o;
                    throwIfFailed(dto);
                    // RxJava 2 map must not emit null, so a successful DTO without data yields a
                    // placeholder Object instead.
                    return dto.getData() == null ? new Object() : dto.getData();
                }else {
                    // Returning null here makes RxJava 2's map signal a NullPointerException, so
                    // only BaseDTO values pass through as data.
                    return null;
                }
            }
        };
    }

    @Override
    public Object adapt(final Call call) {
        if (call == null) {
            return null;
        } else {
            // The delegate decides the reactive type from the service method's return type.
            Object springRx = adapter.adapt(call);
            if (springRx instanceof Observable) {
                // onErrorResumeNext comes before map, so network or parsing errors go through
                // errorHandler, while an exception thrown by dataMapper for a failed DTO reaches
                // the subscriber as is.
                return ((Observable) springRx).onErrorResumeNext(errorHandler).map(dataMapper);
            } else if (springRx instanceof Maybe) {
                // Uses its own inline handler, not the errorHandler field, because Maybe needs a
                // MaybeSource.
                return ((Maybe) springRx).onErrorResumeNext(new Function<Throwable, MaybeSource>() {
                    @Override
                    public MaybeSource apply(Throwable throwable) throws Exception {
                        return Maybe.error(ApiException2.create(throwable));
                    }
                }).map(dataMapper);
            } else {
                // Any other type, such as a Single, Flowable or plain Call, is returned without
                // error conversion or unwrapping.
                return springRx;
            }
        }
    }

    @Override
    public Type responseType() {
        // If the delegate reports UserInfo, this returns BaseDTO<UserInfo>, so the converter
        // parses the whole envelope and dataMapper later extracts the UserInfo.
        return TypeToken.getParameterized(BaseDTO.class, adapter.responseType()).getType();
    }
}
