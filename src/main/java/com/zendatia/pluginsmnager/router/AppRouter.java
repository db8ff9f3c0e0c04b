/*
 * Sends a string key and a JSON string to a method of a router interface chosen at startup.
 * initAppRouter must run first, because both RouterGo overloads read the static context and
 * interface class it stores. Each call builds a LiteRouter proxy of that interface and finds the
 * declared method whose @msgAction value equals the key. It then builds the arguments from the
 * JSON through getParamObject and the parameters' @Key annotations, and invokes the method on the
 * proxy. Any failure along the way is printed and swallowed, so callers get no result or error
 * back.
 */
package com.zendatia.pluginsmnager.router;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONObject;
import com.zendatia.pluginsmnager.router.annotations.Key;
import com.zendatia.pluginsmnager.router.annotations.msgAction;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.List;

//*****************************************
//Arguments:  路由入口，通过注解反射调用路由接口中的方法
//*****************************************

public class AppRouter {

    /**
     * Shared by every RouterGo call and null until initAppRouter runs. A null interface class
     * makes LiteRouter.create throw inside the try, so the call only prints the exception.
     */
    private static Context mContext = null;  //上下文
	private static Class RouterServiceClassName = null;   //路由接口

    private AppRouter() {

    }
 

  /**
   * 初始化AppRouter
   *
   * @param m_context 传入上下文.
   * @param mRouterServiceClassName 路由接口.
   */
    public static void initAppRouter(Context m_context ,Class mRouterServiceClassName) {
        mContext = m_context;
		RouterServiceClassName = mRouterServiceClassName;
    }


	/**
   * Go实现路由
   *
   * @param KEY 方法名，唯一key.
   * @param info json参数.
   */

	public static <T> void RouterGo(String KEY, String info){
		 try {
        	// A new router with no interceptor is built on each call, so the proxy's
        	// IntentServiceProxy always receives a null interceptor.
        	LiteRouter liteRouter = new LiteRouter.Builder().build();
			T routerService = (T)liteRouter.create(RouterServiceClassName,mContext); 
	        // Only methods declared on the interface itself are scanned, not inherited ones.
	        // getDeclaredMethods returns them in no fixed order, so if two methods share a key,
	        // which one runs is not defined.
	        Method[] methods = RouterServiceClassName.getDeclaredMethods();
	        for (Method method : methods) { //遍历所有方法
        		if (method.isAnnotationPresent(msgAction.class)) { //判断是否有msgAction这个注解 
		            msgAction methodAnno=method.getAnnotation(msgAction.class);
	              	String actionKey =methodAnno.value();
				    if (actionKey.equals(KEY)) {  //找到具体方法名
				        	Class<?>[] paramClazz=method.getParameterTypes();
				        	if(paramClazz != null && paramClazz.length > 0){ //判断是否有参数

				            	Annotation[][] paramAnnotations=method.getParameterAnnotations();
				            	Object[] objParam = getParamObject(info,paramClazz,paramAnnotations);
				            	method.invoke(routerService,objParam);
				        	}else{
				        		method.invoke(routerService);
				        	}
				        
						// Stops at the first match. A key with no match leaves the loop without
						// invoking anything or reporting it.
						break;
				     }
			   	}
		  }
        }catch(Exception e){
        	e.printStackTrace();
		}
	}

	/**
   * Go实现路由
   *
   * @param KEY 方法名，唯一key.
   * @param info json参数.
   * @param intentFlag intent.setFlags.
   */
  	public static <T> void RouterGo(String KEY, String info ,int intentFlag){
		  try {
        	LiteRouter liteRouter = new LiteRouter.Builder().build();
			// Same flow as the two-argument overload, except that the intent flag is passed to the
			// proxy handler through LiteRouter.create.
			T routerService = (T)liteRouter.create(RouterServiceClassName,mContext,intentFlag);  //获取实例
	        Method[] methods = RouterServiceClassName.getDeclaredMethods();
	        for (Method method : methods) {
        		if (method.isAnnotationPresent(msgAction.class)) {
		            msgAction methodAnno=method.getAnnotation(msgAction.class); //获取到方法的注解
	              	String actionKey =methodAnno.value();
				    if (actionKey.equals(KEY)) { //比对key
				        	Class<?>[] paramClazz=method.getParameterTypes();
				        	if(paramClazz != null && paramClazz.length > 0){
				            	Annotation[][] paramAnnotations=method.getParameterAnnotations();  
				            	Object[] objParam = getParamObject(info,paramClazz,paramAnnotations);  //解析传递过来的json参数
				            	method.invoke(routerService,objParam);
				        	}else{
				        		method.invoke(routerService);
				        	}
				        
						break;
				     }
			   	}
		  }
        }catch(Exception e){
        	e.printStackTrace();
		}
	}




	 private static Object[] getParamObject(String jsonParam,Class<?>[] paramClazz,Annotation[][] paramAnnotations){

	    	List<Object> paramList=new ArrayList<Object>();
	        JSONObject jsonObject = JSONObject.parseObject(jsonParam); //转换成JSONObject.
	    	// Values are appended, so the array lines up with the parameters only when every
	    	// parameter has a @Key and is a String or an int. Otherwise Method.invoke rejects the
	    	// argument count, and RouterGo's catch prints the error.
	    	for(int i=0;i<paramAnnotations.length;i++) {
			  String paramClass=paramClazz[i].getName();
			  for (Annotation annotation : paramAnnotations[i]) {   //遍历注解
			      if(Key.class.equals( annotation.annotationType())) { //取到注解
			            if(!TextUtils.isEmpty( ((Key)annotation).ReceiveKey())) { //判断ReceiveKey是否为空
			            	 if(paramClass.equals("java.lang.String") ){
			            	 	// fastjson's getString returns null for a missing key, while
			            	 	// getIntValue below returns 0.
			            	 	paramList.add(paramList.size(),jsonObject.getString(((Key)annotation).ReceiveKey()));  //获取相应数据类型的value
			            	 }else if(paramClass.equals("int")){
			            	 	paramList.add(paramList.size(),jsonObject.getIntValue(((Key)annotation).ReceiveKey()));  //获取相应数据类型的value
			            	 }
			            }else if(!TextUtils.isEmpty( ((Key)annotation).defaultValue())){ //判断defaultValue是否为空
			            	 if(paramClass.equals("java.lang.String") ){
			            	 	paramList.add(paramList.size(),((Key)annotation).defaultValue());  //获取相应数据类型的defaultValue
			            	 }else if(paramClass.equals("int")){
			            	 	// A non-numeric defaultValue makes parseInt throw
			            	 	// NumberFormatException, which ends the routing in RouterGo's
			            	 	// catch.
			            	 	paramList.add(paramList.size(),Integer.parseInt(((Key)annotation).defaultValue()));  
			            	 }
			            }
			            else {
			            	 if(paramClass.equals("java.lang.String") ){
			                 	paramList.add(paramList.size(),jsonObject.getString(((Key)annotation).value()));   //获取相应数据类型的value
			                 }else if(paramClass.equals("int")){
			                 	paramList.add(paramList.size(),jsonObject.getIntValue(((Key)annotation).value()));   
			                 }
			            }
			        }
			  } 
			}
		    return paramList.toArray();
	  }
}
