/*
 * Builds Volley network requests for a numbered set of backend interfaces. Each factory looks up
 * an InterfaceId constant and turns that id's value into a URL through UrlBuilder. It returns a
 * GsonRequest that carries the device id and screen, a fresh header map, a JSON body written by
 * the one shared pretty-printing Gson, and the model class the reply should map to. A few variants
 * pass one extra value (a flag, a Bundle, a fragment manager, an SSO object, an int or a String)
 * into the GsonRequest constructor so it stays with that request. Two generic builders cover ids
 * without a dedicated method, and loadImage is the one factory that returns an image request
 * instead. Nothing here enqueues a request; the caller does that.
 */
package com.raltevo.android.vhbuildertools.api;

import android.os.Bundle;

import com.android.volley.Request;
import com.raltevo.android.vhbuildertools.config.AppConfig;
import com.raltevo.android.vhbuildertools.request2.GsonRequest;
import com.raltevo.android.vhbuildertools.request2.ImageLoadRequest;
import com.raltevo.android.vhbuildertools.screens.ScreenFactory.Screen;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.elvevo.App;
import com.elvevo.app.models.app.SsoObject;
import com.elvevo.app.models.requests.BaseRequest;
import com.elvevo.app.models.requests.Interface103Request;
import com.elvevo.app.models.requests.Interface111Request;
import com.elvevo.app.models.requests.Interface112Request;
import com.elvevo.app.models.requests.Interface114Request;
import com.elvevo.app.models.requests.Interface115Request;
import com.elvevo.app.models.requests.Interface116Request;
import com.elvevo.app.models.requests.Interface117Request;
import com.elvevo.app.models.requests.Interface118Request;
import com.elvevo.app.models.requests.Interface119Request;
import com.elvevo.app.models.requests.Interface120Request;
import com.elvevo.app.models.requests.Interface121Request;
import com.elvevo.app.models.requests.Interface124Request;
import com.elvevo.app.models.requests.Interface125Request;
import com.elvevo.app.models.requests.Interface300Request;
import com.elvevo.app.models.requests.Interface301Request;
import com.elvevo.app.models.requests.Interface305Request;
import com.elvevo.app.models.requests.Interface313Request;
import com.elvevo.app.models.requests.Interface314Request;
import com.elvevo.app.models.requests.Interface318Request;
import com.elvevo.app.models.requests.Interface319Request;
import com.elvevo.app.models.requests.Interface320Request;
import com.elvevo.app.models.requests.Interface326Request;
import com.elvevo.app.models.requests.Interface327Request;
import com.elvevo.app.models.requests.Interface328Request;
import com.elvevo.app.models.requests.Interface329Request;
import com.elvevo.app.models.requests.Interface330Request;
import com.elvevo.app.models.requests.Interface331Request;
import com.elvevo.app.models.requests.Interface332Request;
import com.elvevo.app.models.requests.Interface333Request;
import com.elvevo.app.models.requests.Interface334Request;
import com.elvevo.app.models.requests.Interface335Request;
import com.elvevo.app.models.requests.Interface336Request;
import com.elvevo.app.models.requests.Interface338Request;
import com.elvevo.app.models.requests.Interface345Request;
import com.elvevo.app.models.requests.Interface354Request;
import com.elvevo.app.models.requests.Interface360Request;
import com.elvevo.app.models.requests.Interface361Request;
import com.elvevo.app.models.requests.Interface362Request;
import com.elvevo.app.models.requests.Interface364Request;
import com.elvevo.app.models.requests.Interface365Request;
import com.elvevo.app.models.requests.Interface366Request;
import com.elvevo.app.models.requests.Interface367Request;
import com.elvevo.app.models.requests.Interface368Request;
import com.elvevo.app.models.requests.Interface369Request;
import com.elvevo.app.models.requests.Interface370Request;
import com.elvevo.app.models.requests.Interface371Request;
import com.elvevo.app.models.requests.Interface372Request;
import com.elvevo.app.models.requests.Interface373Request;
import com.elvevo.app.models.requests.Interface374Request;
import com.elvevo.app.models.requests.Interface375Request_new;
import com.elvevo.app.models.requests.Interface376Request_new;
import com.elvevo.app.models.requests.Interface382Request;
import com.elvevo.app.models.requests.Interface384Request;
import com.elvevo.app.models.requests.Interface389Request;
import com.elvevo.app.models.requests.Interface390Request;
import com.elvevo.app.models.requests.Interface391Request;
import com.elvevo.app.models.requests.Interface392Request;
import com.elvevo.app.models.requests.Interface402Request;
import com.elvevo.app.models.requests.Interface403Request;
import com.elvevo.app.models.requests.Interface404Request;
import com.elvevo.app.models.requests.Interface405Request;
import com.elvevo.app.models.requests.Interface406Request;
import com.elvevo.app.models.requests.Interface410Request;
import com.elvevo.app.models.requests.Interface411Request;
import com.elvevo.app.models.requests.Interface412Request;
import com.elvevo.app.models.requests.Interface413Request;
import com.elvevo.app.models.requests.Interface414Request;
import com.elvevo.app.models.requests.Interface415Request;
import com.elvevo.app.models.requests.Interface416Request;
import com.elvevo.app.models.requests.Interface417Request;
import com.elvevo.app.models.requests.Interface418Request;
import com.elvevo.app.models.requests.Interface420Request;
import com.elvevo.app.models.requests.Interface421Request;
import com.elvevo.app.models.requests.Interface422Request;
import com.elvevo.app.models.requests.Interface423Request;
import com.elvevo.app.models.requests.Interface424Request;
import com.elvevo.app.models.requests.Interface425Request;
import com.elvevo.app.models.requests.Interface426Request;
import com.elvevo.app.models.requests.Interface427Request;
import com.elvevo.app.models.requests.Interface428Request;
import com.elvevo.app.models.requests.Interface429Request;
import com.elvevo.app.models.requests.Interface433Request;
import com.elvevo.app.models.requests.Interface434Request;
import com.elvevo.app.models.requests.Interface435Request;
import com.elvevo.app.models.requests.Interface436Request;
import com.elvevo.app.models.requests.Interface437Request;
import com.elvevo.app.models.requests.Interface467Request;
import com.elvevo.app.models.requests.Interface511Request;
import com.elvevo.app.models.requests.Interface521Request;
import com.elvevo.app.models.requests.Interface550Request;
import com.elvevo.app.models.requests.Interface552Request;
import com.elvevo.app.models.requests.Interface560Request;
import com.elvevo.app.models.requests.Interface574Request;
import com.elvevo.app.models.requests.Interface582Request;
import com.elvevo.app.models.requests.Interface588Request;
import com.elvevo.app.models.requests.Interface602Request;
import com.elvevo.app.models.requests.Interface604Request;
import com.elvevo.app.models.requests.Interface605Request;
import com.elvevo.app.models.requests.Interface609Request;
import com.elvevo.app.models.requests.Interface610Request;
import com.elvevo.app.models.requests.Interface614Request;
import com.elvevo.app.models.requests.Interface616Request;
import com.elvevo.app.models.requests.Interface637Request;
import com.elvevo.app.models.requests.Interface652Request;
import com.elvevo.app.models.requests.Interface655Request;
import com.elvevo.app.models.requests.Interface684Request;
import com.elvevo.app.models.requests.Interface687Request;
import com.elvevo.app.models.requests.Interface688Request;
import com.elvevo.app.models.requests.Interface693Request;
import com.elvevo.app.models.requests.Interface701Request;
import com.elvevo.app.models.response.BaseResponse;
import com.elvevo.app.models.response.Interface103Response;
import com.elvevo.app.models.response.Interface111Response;
import com.elvevo.app.models.response.Interface112Response;
import com.elvevo.app.models.response.Interface114Response;
import com.elvevo.app.models.response.Interface115Response;
import com.elvevo.app.models.response.Interface116Response;
import com.elvevo.app.models.response.Interface117Response;
import com.elvevo.app.models.response.Interface118Response;
import com.elvevo.app.models.response.Interface119Response;
import com.elvevo.app.models.response.Interface120Response;
import com.elvevo.app.models.response.Interface121Response;
import com.elvevo.app.models.response.Interface124Response;
import com.elvevo.app.models.response.Interface125Response;
import com.elvevo.app.models.response.Interface300Response;
import com.elvevo.app.models.response.Interface301Response;
import com.elvevo.app.models.response.Interface305Response;
import com.elvevo.app.models.response.Interface313Response;
import com.elvevo.app.models.response.Interface314Response;
import com.elvevo.app.models.response.Interface318Response;
import com.elvevo.app.models.response.Interface319Response;
import com.elvevo.app.models.response.Interface320Response;
import com.elvevo.app.models.response.Interface326Response;
import com.elvevo.app.models.response.Interface327Response;
import com.elvevo.app.models.response.Interface328Response;
import com.elvevo.app.models.response.Interface329Response;
import com.elvevo.app.models.response.Interface330Response;
import com.elvevo.app.models.response.Interface331Response;
import com.elvevo.app.models.response.Interface332Response;
import com.elvevo.app.models.response.Interface333Response;
import com.elvevo.app.models.response.Interface334Response;
import com.elvevo.app.models.response.Interface335Response;
import com.elvevo.app.models.response.Interface336Response;
import com.elvevo.app.models.response.Interface338Response;
import com.elvevo.app.models.response.Interface345Response;
import com.elvevo.app.models.response.Interface354Response;
import com.elvevo.app.models.response.Interface360Response;
import com.elvevo.app.models.response.Interface361Response;
import com.elvevo.app.models.response.Interface362Response;
import com.elvevo.app.models.response.Interface364Response;
import com.elvevo.app.models.response.Interface365Response;
import com.elvevo.app.models.response.Interface366Response;
import com.elvevo.app.models.response.Interface367Response;
import com.elvevo.app.models.response.Interface368Response;
import com.elvevo.app.models.response.Interface369Response;
import com.elvevo.app.models.response.Interface370Response;
import com.elvevo.app.models.response.Interface371Response;
import com.elvevo.app.models.response.Interface372Response;
import com.elvevo.app.models.response.Interface373Response;
import com.elvevo.app.models.response.Interface374Response;
import com.elvevo.app.models.response.Interface375Response_new;
import com.elvevo.app.models.response.Interface376Response_new;
import com.elvevo.app.models.response.Interface382Response;
import com.elvevo.app.models.response.Interface384Response;
import com.elvevo.app.models.response.Interface389Response;
import com.elvevo.app.models.response.Interface390Response;
import com.elvevo.app.models.response.Interface391Response;
import com.elvevo.app.models.response.Interface392Response;
import com.elvevo.app.models.response.Interface402Response;
import com.elvevo.app.models.response.Interface403Response;
import com.elvevo.app.models.response.Interface404Response;
import com.elvevo.app.models.response.Interface405Response;
import com.elvevo.app.models.response.Interface406Response;
import com.elvevo.app.models.response.Interface410Response;
import com.elvevo.app.models.response.Interface411Response;
import com.elvevo.app.models.response.Interface412Response;
import com.elvevo.app.models.response.Interface413Response;
import com.elvevo.app.models.response.Interface414Response;
import com.elvevo.app.models.response.Interface415Response;
import com.elvevo.app.models.response.Interface416Response;
import com.elvevo.app.models.response.Interface417Response;
import com.elvevo.app.models.response.Interface418Response;
import com.elvevo.app.models.response.Interface420Response;
import com.elvevo.app.models.response.Interface421Response;
import com.elvevo.app.models.response.Interface422Response;
import com.elvevo.app.models.response.Interface423Response;
import com.elvevo.app.models.response.Interface424Response;
import com.elvevo.app.models.response.Interface425Response;
import com.elvevo.app.models.response.Interface426Response;
import com.elvevo.app.models.response.Interface427Response;
import com.elvevo.app.models.response.Interface428Response;
import com.elvevo.app.models.response.Interface429Response;
import com.elvevo.app.models.response.Interface433Response;
import com.elvevo.app.models.response.Interface434Response;
import com.elvevo.app.models.response.Interface435Response;
import com.elvevo.app.models.response.Interface436Response;
import com.elvevo.app.models.response.Interface437Response;
import com.elvevo.app.models.response.Interface467Response;
import com.elvevo.app.models.response.Interface475Response;
import com.elvevo.app.models.response.Interface511Response;
import com.elvevo.app.models.response.Interface515Response;
import com.elvevo.app.models.response.Interface516Response;
import com.elvevo.app.models.response.Interface517Response;
import com.elvevo.app.models.response.Interface521Response;
import com.elvevo.app.models.response.Interface524Response;
import com.elvevo.app.models.response.Interface550Response;
import com.elvevo.app.models.response.Interface552Response;
import com.elvevo.app.models.response.Interface555Response;
import com.elvevo.app.models.response.Interface558Response;
import com.elvevo.app.models.response.Interface560Response;
import com.elvevo.app.models.response.Interface574Response;
import com.elvevo.app.models.response.Interface582Response;
import com.elvevo.app.models.response.Interface588Response;
import com.elvevo.app.models.response.Interface602Response;
import com.elvevo.app.models.response.Interface604Response;
import com.elvevo.app.models.response.Interface605Response;
import com.elvevo.app.models.response.Interface609Response;
import com.elvevo.app.models.response.Interface610Response;
import com.elvevo.app.models.response.Interface614Response;
import com.elvevo.app.models.response.Interface616Response;
import com.elvevo.app.models.response.Interface637Response;
import com.elvevo.app.models.response.Interface652Response;
import com.elvevo.app.models.response.Interface655Response;
import com.elvevo.app.models.response.Interface684Response;
import com.elvevo.app.models.response.Interface687Response;
import com.elvevo.app.models.response.Interface688Response;
import com.elvevo.app.models.response.Interface693Response;
import com.elvevo.app.models.response.Interface701Response;

import java.util.HashMap;
import java.util.Map;

/**
 * Has only static members: the Gson instance, the private header and JSON helpers, and the public
 * factories. The only outside state read is AppConfig.cookie, and it is read each time headers are
 * built.
 */
public class ServiceRequests {

    /**
     * Created once when the class loads and reused by every toJson call. Pretty printing adds line
     * breaks and indentation to each request body, so bodies are larger than compact JSON but hold
     * the same values.
     */
    private static Gson gson = new GsonBuilder().setPrettyPrinting().create();

    /**
     * This is the template almost every requestInterface method follows. It resolves the enum
     * constant, derives the URL from it, and constructs the GsonRequest with the literal 1, which
     * is the value of Volley's Request.Method.POST. It then chains headers, content type, body,
     * parse mode and response class. The declared return type is the raw GsonRequest, so the
     * Interface328Response type argument written in the constructor does not reach callers.
     */
    public static GsonRequest requestInterface328(String deviceId, Screen screen, Interface328Request request) {
        // The same constant feeds both the URL and the GsonRequest constructor. If one is changed
        // without the other, the request goes to one endpoint while being tagged as another.
        InterfaceId interfaceId = InterfaceId.INTERFACE_328;
        // Appending an empty string turns the id's value into text, and that text is all
        // UrlBuilder receives. Endpoints therefore differ only by this value.
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        // deviceId and screen reach GsonRequest without any check in this class, so a null in
        // either is passed on unchanged. Every OBJECT parse mode in this file is paired with a
        // response class; buildRequest is the one builder that uses STRING and sets no class.
        return new GsonRequest<Interface328Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface328Response.class);
    }

    /**
     * Follows the same steps as requestInterface328, using INTERFACE_423. The body comes from the
     * shared Gson, which by default leaves out fields whose value is null, so unset fields of the
     * request model do not appear in the JSON at all.
     */
    public static GsonRequest requestInterface423(String deviceId, Screen screen, Interface423Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_423;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface423Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface423Response.class);
    }

    /**
     * defaultHeaders is called again for this request, so the map passed to setHeaders is not
     * shared with any other request. It holds the cookie value as it stood when this method ran.
     */
    public static GsonRequest requestInterface329(String deviceId, Screen screen, Interface329Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_329;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface329Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface329Response.class);
    }

    /**
     * Only builds the INTERFACE_424 request; it sends nothing. Calling the factory twice gives two
     * independent requests, each with its own header map and its own serialized body.
     */
    public static GsonRequest requestInterface424(String deviceId, Screen screen, Interface424Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_424;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface424Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface424Response.class);
    }

    /**
     * The content type set here describes the body being sent. The Accept entry in defaultHeaders
     * describes the reply wanted. Both name JSON, and they are set through separate calls.
     */
    public static GsonRequest requestInterface330(String deviceId, Screen screen, Interface330Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_330;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface330Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface330Response.class);
    }

    /**
     * Takes the usual three inputs: device id, originating screen, and the typed request model.
     * Only the model becomes the JSON body; the other two go to the GsonRequest constructor.
     */
    public static GsonRequest requestInterface425(String deviceId, Screen screen, Interface425Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_425;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface425Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface425Response.class);
    }


	/**
	 * Interface331Response.class is the only thing linking this id to a reply model. Because the
	 * method returns a raw type, pairing an id with the wrong class would still compile, so keep
	 * the constant and the class in step when editing.
	 */
	public static GsonRequest requestInterface331(String deviceId, Screen screen, Interface331Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_331;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface331Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface331Response.class);
    }

	/**
	 * Differs from the common template only in passing fromBrowser as a sixth constructor
	 * argument. The JSON body and the headers are built exactly as for the other ids.
	 * INTERFACE_426 has no factory without the flag, so every caller must choose a value.
	 */
	public static GsonRequest requestInterface426WithFlag(String deviceId, Screen screen, Interface426Request request, boolean fromBrowser)
    {
		InterfaceId interfaceId = InterfaceId.INTERFACE_426;
		String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
		return new GsonRequest<Interface426Response>(
				1,
				url,
				deviceId,
				screen,
				interfaceId,
				fromBrowser)
				.setHeaders(defaultHeaders())
				.setContentType("application/json")
				.setBody(
						toJson(request))
				.setParseType(
						GsonRequest.ParseType.OBJECT)
				.setResponseClass(
						Interface426Response.class);
	}

    /**
     * The parameter type Interface332Request restricts callers at compile time. The body itself is
     * whatever Gson produces from that object's fields at call time, so changes made to the object
     * after this call do not alter the body string already set.
     */
    public static GsonRequest requestInterface332(String deviceId, Screen screen, Interface332Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_332;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface332Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface332Response.class);
    }

    /**
     * Factory for INTERFACE_427 that follows the common template. If request is null, Gson writes
     * the literal text null as the body instead of throwing.
     */
    public static GsonRequest requestInterface427(String deviceId, Screen screen, Interface427Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_427;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface427Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface427Response.class);
    }

    /**
     * Factory for INTERFACE_333. Each call creates a new URL string, header map and body; nothing
     * is cached between calls.
     */
    public static GsonRequest requestInterface333(String deviceId, Screen screen, Interface333Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_333;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface333Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface333Response.class);
    }

    /**
     * Factory for INTERFACE_428. The response type argument in the constructor call only documents
     * intent, because the raw return type erases it for the caller.
     */
    public static GsonRequest requestInterface428(String deviceId, Screen screen, Interface428Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_428;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface428Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface428Response.class);
    }

    /**
     * Factory for INTERFACE_334. The leading literal 1 is the same in every factory in this class,
     * so all of them build requests with the same method value.
     */
    public static GsonRequest requestInterface334(String deviceId, Screen screen, Interface334Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_334;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface334Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface334Response.class);
    }

    /**
     * Factory for INTERFACE_429. Headers are set before the body in the chain, as in every factory
     * here, and each setter's result feeds the next call, so the method returns the last setter's
     * result.
     */
    public static GsonRequest requestInterface429(String deviceId, Screen screen, Interface429Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_429;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface429Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface429Response.class);
    }

    /**
     * Factory for INTERFACE_335. Its URL depends only on the id's value, not on deviceId, screen
     * or any field of the request model.
     */
    public static GsonRequest requestInterface335(String deviceId, Screen screen, Interface335Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_335;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface335Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface335Response.class);
    }

    /**
     * Factory for INTERFACE_433. The shared Gson serializes the request object by its runtime
     * class, so any subclass fields are included in the body too.
     */
    public static GsonRequest requestInterface433(String deviceId, Screen screen, Interface433Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_433;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface433Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface433Response.class);
    }

    /**
     * Factory for INTERFACE_336. No argument is validated here; an unusable deviceId or screen
     * passes through to GsonRequest as given.
     */
    public static GsonRequest requestInterface336(String deviceId, Screen screen, Interface336Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_336;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface336Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface336Response.class);
    }

    /**
     * Factory for INTERFACE_434. Its header map gets a Cookie entry only while AppConfig.cookie is
     * non-empty, so a request built before the cookie is set carries no Cookie header.
     */
    public static GsonRequest requestInterface434(String deviceId, Screen screen, Interface434Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_434;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface434Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface434Response.class);
    }

    /**
     * Factory for INTERFACE_338, mapping its reply to Interface338Response in OBJECT parse mode.
     */
    public static GsonRequest requestInterface338(String deviceId, Screen screen, Interface338Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_338;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface338Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface338Response.class);
    }

    /**
     * Factory for INTERFACE_435. The body string is pretty-printed JSON because it passes through
     * the shared Gson configured with setPrettyPrinting.
     */
    public static GsonRequest requestInterface435(String deviceId, Screen screen, Interface435Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_435;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface435Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface435Response.class);
    }

    /**
     * Factory for INTERFACE_345. Swapping Interface345Response for another class would change how
     * the reply is mapped without any compile error, because the return type is raw.
     */
    public static GsonRequest requestInterface345(String deviceId, Screen screen, Interface345Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_345;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface345Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface345Response.class);
    }

    /**
     * Factory for INTERFACE_436. The caller keeps ownership of the returned request and decides
     * whether and when to queue or cancel it.
     */
    public static GsonRequest requestInterface436(String deviceId, Screen screen, Interface436Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_436;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface436Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface436Response.class);
    }

    /**
     * Factory for INTERFACE_354. The constant selected here is also given to GsonRequest, so code
     * that reads the request's interface id sees INTERFACE_354.
     */
    public static GsonRequest requestInterface354(String deviceId, Screen screen, Interface354Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_354;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface354Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface354Response.class);
    }

    /**
     * Factory for INTERFACE_437. The content type is set explicitly, alongside the fixed Accept
     * header from defaultHeaders.
     */
    public static GsonRequest requestInterface437(String deviceId, Screen screen, Interface437Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_437;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface437Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface437Response.class);
    }

    /**
     * Factory for INTERFACE_360. Null fields of Interface360Request are left out of the body by
     * Gson's default settings rather than sent as JSON nulls.
     */
    public static GsonRequest requestInterface360(String deviceId, Screen screen, Interface360Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_360;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface360Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface360Response.class);
    }

    /**
     * Factory for INTERFACE_467. It uses the same five-step chain as its neighbours, so a change
     * to the shared steps has to be made in every factory by hand.
     */
    public static GsonRequest requestInterface467(String deviceId, Screen screen, Interface467Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_467;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface467Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface467Response.class);
    }

    /**
     * Factory for INTERFACE_361. Nothing in this method depends on earlier calls, so factories can
     * be called in any order.
     */
    public static GsonRequest requestInterface361(String deviceId, Screen screen, Interface361Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_361;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface361Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface361Response.class);
    }

    /**
     * Unlike most factories, this one accepts any BaseRequest. Gson serializes the runtime object,
     * so passing a subclass sends that subclass's extra fields too, while the reply is still
     * mapped to Interface475Response.
     */
    public static GsonRequest requestInterface475(String deviceId, Screen screen, BaseRequest request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_475;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface475Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface475Response.class);
    }

    /**
     * Factory for INTERFACE_362. The URL text comes from the enum value, so renaming the constant
     * changes nothing on the wire while its value stays the same.
     */
    public static GsonRequest requestInterface362(String deviceId, Screen screen, Interface362Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_362;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface362Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface362Response.class);
    }

    /**
     * Factory for INTERFACE_511. Each call reads AppConfig.cookie afresh through defaultHeaders.
     */
    public static GsonRequest requestInterface511(String deviceId, Screen screen, Interface511Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_511;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface511Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface511Response.class);
    }

    /**
     * Factory for INTERFACE_364. The typed request model is the only input that shapes the body;
     * the device id and screen are not added to it here.
     */
    public static GsonRequest requestInterface364(String deviceId, Screen screen, Interface364Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_364;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface364Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface364Response.class);
    }

    /**
     * Accepts a plain BaseRequest, like requestInterface475. A caller with a more specific model
     * can still pass it here, and its extra fields will appear in the JSON because serialization
     * follows the runtime class.
     */
    public static GsonRequest requestInterface515(String deviceId, Screen screen, BaseRequest request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_515;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface515Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface515Response.class);
    }

    /**
     * Factory for INTERFACE_365, using the standard chain and mapping the reply to
     * Interface365Response.
     */
    public static GsonRequest requestInterface365(String deviceId, Screen screen, Interface365Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_365;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface365Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface365Response.class);
    }

    /**
     * BaseRequest-typed factory for INTERFACE_516. The compiler only requires a BaseRequest, so
     * which fields the body holds depends entirely on the object the caller passes.
     */
    public static GsonRequest requestInterface516(String deviceId, Screen screen, BaseRequest request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_516;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface516Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface516Response.class);
    }

    /**
     * Factory for INTERFACE_366. The returned raw type means callers that want a typed GsonRequest
     * must cast or use buildRequestAs.
     */
    public static GsonRequest requestInterface366(String deviceId, Screen screen, Interface366Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_366;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface366Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface366Response.class);
    }

    /**
     * BaseRequest-typed factory for INTERFACE_517. It is otherwise identical to the typed
     * factories: same headers, same content type, OBJECT parsing into Interface517Response.
     */
    public static GsonRequest requestInterface517(String deviceId, Screen screen, BaseRequest request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_517;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface517Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface517Response.class);
    }

    /**
     * Factory for INTERFACE_367. The serialized body is fixed when this method runs; the request
     * object is not read again afterwards by this class.
     */
    public static GsonRequest requestInterface367(String deviceId, Screen screen, Interface367Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_367;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface367Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface367Response.class);
    }

    /**
     * Factory for INTERFACE_521. Its header map is a new HashMap, so later edits to it through the
     * request cannot reach other requests.
     */
    public static GsonRequest requestInterface521(String deviceId, Screen screen, Interface521Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_521;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface521Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface521Response.class);
    }

    /**
     * Factory for INTERFACE_368, configured like the others with OBJECT parsing and its own
     * response class.
     */
    public static GsonRequest requestInterface368(String deviceId, Screen screen, Interface368Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_368;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface368Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface368Response.class);
    }

    /**
     * BaseRequest-typed factory for INTERFACE_524. A null request still yields a body, the text
     * null, because Gson turns null into that literal.
     */
    public static GsonRequest requestInterface524(String deviceId, Screen screen, BaseRequest request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_524;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface524Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface524Response.class);
    }

    /**
     * Factory for INTERFACE_369. The endpoint is fixed by the constant; the request model cannot
     * redirect it.
     */
    public static GsonRequest requestInterface369(String deviceId, Screen screen, Interface369Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_369;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface369Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface369Response.class);
    }

    /**
     * Factory for INTERFACE_550. Like every factory here, it passes deviceId and screen
     * positionally, so the constructor's argument order must be kept when editing.
     */
    public static GsonRequest requestInterface550(String deviceId, Screen screen, Interface550Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_550;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface550Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface550Response.class);
    }

    /**
     * Factory for INTERFACE_370, mapping its reply to Interface370Response.
     */
    public static GsonRequest requestInterface370(String deviceId, Screen screen, Interface370Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_370;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface370Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface370Response.class);
    }

    /**
     * Factory for INTERFACE_552. It uses the shared Gson, so any Gson setting changed on the field
     * would alter this body as well as every other.
     */
    public static GsonRequest requestInterface552(String deviceId, Screen screen, Interface552Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_552;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface552Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface552Response.class);
    }

    /**
     * Plain INTERFACE_371 factory. requestInterface371WithBundle targets the same URL with the
     * same body and response class, but also hands a Bundle to GsonRequest.
     */
    public static GsonRequest requestInterface371(String deviceId, Screen screen, Interface371Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_371;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface371Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface371Response.class);
    }

    /**
     * BaseRequest-typed factory for INTERFACE_555. The body mirrors whatever concrete BaseRequest
     * the caller passes.
     */
    public static GsonRequest requestInterface555(String deviceId, Screen screen, BaseRequest request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_555;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface555Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface555Response.class);
    }

	/**
	 * INTERFACE_325 (the contact form's topics and the customer's details). The fragment manager
	 * travels with the request and comes back as the param that handleResponse casts for 325.
	 */
	public static GsonRequest requestInterface325(String deviceId, Screen screen, com.elvevo.app.models.requests.Interface325Request request, androidx.fragment.app.FragmentManager fragmentManager) {
		InterfaceId interfaceId = InterfaceId.INTERFACE_325;
		String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
		// Uses the six-argument constructor, where the fragment manager sits in the position other
		// variants use for their flag, Bundle, SSO object, code or string. Headers, body and parse
		// settings are the same as the standard chain.
		return new GsonRequest<com.elvevo.app.models.response.Interface325Response>(1, url, deviceId, screen, interfaceId, fragmentManager)
				.setHeaders(defaultHeaders())
				.setContentType("application/json")
				.setBody(toJson(request))
				.setParseType(GsonRequest.ParseType.OBJECT)
				.setResponseClass(com.elvevo.app.models.response.Interface325Response.class);
	}

	/**
	 * Same endpoint and response class as requestInterface371. The only difference is args, which
	 * goes to GsonRequest so the caller's Bundle stays attached to this request. The body and
	 * headers set here do not depend on args.
	 */
	public static GsonRequest requestInterface371WithBundle(String deviceId, Screen screen, Interface371Request request, Bundle args) {
		InterfaceId interfaceId = InterfaceId.INTERFACE_371;
		String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
		return new GsonRequest<Interface371Response>(1, url, deviceId, screen, interfaceId, args)
				.setHeaders(defaultHeaders())
				.setContentType("application/json")
				.setBody(toJson(request))
				.setParseType(GsonRequest.ParseType.OBJECT)
				.setResponseClass(Interface371Response.class);
	}

    /**
     * BaseRequest-typed factory for INTERFACE_558. The reply is mapped to Interface558Response
     * regardless of which BaseRequest subclass was sent.
     */
    public static GsonRequest requestInterface558(String deviceId, Screen screen, BaseRequest request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_558;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface558Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface558Response.class);
    }

    /**
     * Factory for INTERFACE_372. The raw return type drops the Interface372Response argument, as
     * with the other dedicated factories.
     */
    public static GsonRequest requestInterface372(String deviceId, Screen screen, Interface372Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_372;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface372Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface372Response.class);
    }

    /**
     * Factory for INTERFACE_560. Its URL is derived from the enum value only, so UrlBuilder
     * decides the base address and format.
     */
    public static GsonRequest requestInterface560(String deviceId, Screen screen, Interface560Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_560;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface560Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface560Response.class);
    }

    /**
     * Factory for INTERFACE_373. The body is built from the request at call time, so the caller
     * should finish filling the model before calling.
     */
    public static GsonRequest requestInterface373(String deviceId, Screen screen, Interface373Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_373;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface373Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface373Response.class);
    }

    /**
     * Factory for INTERFACE_574, with OBJECT parsing into Interface574Response.
     */
    public static GsonRequest requestInterface574(String deviceId, Screen screen, Interface574Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_574;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface574Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface574Response.class);
    }

    /**
     * Generic builder for ids without a dedicated factory. It uses ParseType.STRING and sets no
     * response class, so S only types the returned object for the caller and no model class is
     * given. buildRequestAs is the OBJECT-mode counterpart. T is bound to BaseRequest for the
     * compiler only; the body is still the Gson form of the runtime object.
     */
    public static <T extends BaseRequest, S extends BaseResponse> GsonRequest<S> buildRequest(String deviceId, Screen screen, T request, InterfaceId id) {
        // String.valueOf produces the same text as the value-plus-empty-string form used
        // elsewhere, so both paths give UrlBuilder identical input for the same id.
        String url = UrlBuilder.buildUrl(String.valueOf(id.getValue()));
        return new GsonRequest<S>(
                1,
                url,
                deviceId,
                screen,
                id)
                .setHeaders(
                        defaultHeaders())
                .setContentType(
                        "application/json")
                .setBody(
                        toJson(request))
                .setParseType(
                        GsonRequest.ParseType.STRING);
    }

    /**
     * Typed counterpart to the dedicated factories. Because respClass is a Class<S>, the compiler
     * checks that the model class and the returned GsonRequest<S> agree, which the raw-typed
     * factories cannot do. For example, if Interface328Request and Interface328Response extend
     * BaseRequest and BaseResponse, then passing INTERFACE_328 and Interface328Response.class
     * configures the same chain as requestInterface328 but returns
     * GsonRequest<Interface328Response>.
     */
    public static <T extends BaseRequest, S extends BaseResponse> GsonRequest<S> buildRequestAs(String deviceId, Screen screen, T request, InterfaceId id, Class<S> respClass) {
        String url = UrlBuilder.buildUrl(String.valueOf(id.getValue()));
        // Leaves out the extra constructor argument, so this builder cannot stand in for the
        // WithBundle, WithSso, WithCode, WithExtra or fragment-manager variants.
        return new GsonRequest<S>(
                1,
                url,
                deviceId,
                screen,
                id)
                .setHeaders(
                        defaultHeaders())
                .setContentType(
                        "application/json")
                .setBody(
                        toJson(request))
                .setParseType(
                        GsonRequest.ParseType.OBJECT)
                .setResponseClass(
                        respClass);
    }
    
    /**
     * Factory for INTERFACE_374, following the common template without extras.
     */
    public static GsonRequest requestInterface374(String deviceId, Screen screen, Interface374Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_374;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface374Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface374Response.class);
    }

    /**
     * Factory for INTERFACE_582. The header map holds four or five entries, depending on whether a
     * cookie is present when the method runs.
     */
    public static GsonRequest requestInterface582(String deviceId, Screen screen, Interface582Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_582;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface582Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface582Response.class);
    }

    /**
     * Uses the _new request and response models, while the constant is still INTERFACE_375. The
     * URL derivation is unchanged; only the model classes break the naming pattern.
     */
    public static GsonRequest requestInterface375(String deviceId, Screen screen, Interface375Request_new request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_375;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface375Response_new>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface375Response_new.class);
    }

    /**
     * Factory for INTERFACE_588, with the standard headers, JSON body and OBJECT parsing.
     */
    public static GsonRequest requestInterface588(String deviceId, Screen screen, Interface588Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_588;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface588Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface588Response.class);
    }


    /**
     * The only factory that returns a plain Volley Request. It takes the caller's full url and an
     * int tag and gives them to ImageLoadRequest, with no default headers, no body, no parse mode
     * and no InterfaceId. UrlBuilder is not used, so the url must already be complete.
     */
    public static Request loadImage(String url, int tag) {
        // Logs the url under the given tag text before building. The url is neither checked nor
        // changed.
        App.logDebugWithTag("Image url: ", url);
        return new ImageLoadRequest(
                url,
                tag);
    }

    /**
     * Pairs the _new request and response models with INTERFACE_376, like requestInterface375.
     */
    public static GsonRequest requestInterface376(String deviceId, Screen screen, Interface376Request_new request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_376;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface376Response_new>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface376Response_new.class);
    }

    /**
     * Factory for INTERFACE_602. The body is pretty-printed JSON of the Interface602Request
     * fields.
     */
    public static GsonRequest requestInterface602(String deviceId, Screen screen, Interface602Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_602;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface602Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface602Response.class);
    }

    /**
     * Factory for INTERFACE_103. Its enum constant and response class are the only parts that
     * differ from the template.
     */
    public static GsonRequest requestInterface103(String deviceId, Screen screen, Interface103Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_103;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface103Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface103Response.class);
    }

    /**
     * Plain INTERFACE_382 factory. requestInterface382WithBundle builds the same request with a
     * Bundle attached.
     */
    public static GsonRequest requestInterface382(String deviceId, Screen screen, Interface382Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_382;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface382Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface382Response.class);
    }

    /**
     * Factory for INTERFACE_604. Callers get a raw GsonRequest and must supply their own typing if
     * they need it.
     */
    public static GsonRequest requestInterface604(String deviceId, Screen screen, Interface604Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_604;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface604Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface604Response.class);
    }

    /**
     * Factory for INTERFACE_111. No state is changed by the call apart from creating new objects.
     */
    public static GsonRequest requestInterface111(String deviceId, Screen screen, Interface111Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_111;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface111Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface111Response.class);
    }

    /**
     * Same URL, headers, body and response class as requestInterface382. The Bundle goes only to
     * the GsonRequest constructor, so two calls with different Bundles differ only in that
     * argument as far as this method is concerned.
     */
    public static GsonRequest requestInterface382WithBundle(String deviceId, Screen screen, Interface382Request request, Bundle args) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_382;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface382Response>(1, url, deviceId, screen, interfaceId, args)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface382Response.class);
    }

    /**
     * Factory for INTERFACE_605. Serialization follows the request's runtime class, as in every
     * factory here.
     */
    public static GsonRequest requestInterface605(String deviceId, Screen screen, Interface605Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_605;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface605Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface605Response.class);
    }

    /**
     * Factory for INTERFACE_112, mapping its reply to Interface112Response.
     */
    public static GsonRequest requestInterface112(String deviceId, Screen screen, Interface112Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_112;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface112Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface112Response.class);
    }

    /**
     * Factory for INTERFACE_384. The cookie in its headers is whatever AppConfig.cookie holds at
     * the moment of the call.
     */
    public static GsonRequest requestInterface384(String deviceId, Screen screen, Interface384Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_384;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface384Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface384Response.class);
    }

    /**
     * Factory for INTERFACE_609, with the shared five-step chain.
     */
    public static GsonRequest requestInterface609(String deviceId, Screen screen, Interface609Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_609;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface609Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface609Response.class);
    }

    /**
     * Factory for INTERFACE_114. No validation of the request model happens before it is
     * serialized.
     */
    public static GsonRequest requestInterface114(String deviceId, Screen screen, Interface114Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_114;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface114Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface114Response.class);
    }

	/**
	 * INTERFACE_389 has no factory without the SSO object. The SsoObject is passed as the extra
	 * constructor argument, alongside the usual headers, body and Interface389Response class, and
	 * it is not serialized into the body here.
	 */
	public static GsonRequest requestInterface389WithSso(String deviceId, Screen screen, Interface389Request request, SsoObject ssoObject) {
		InterfaceId interfaceId = InterfaceId.INTERFACE_389;
		String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
		return new GsonRequest<Interface389Response>(1, url, deviceId, screen, interfaceId, ssoObject)
				.setHeaders(defaultHeaders())
				.setContentType("application/json")
				.setBody(toJson(request))
				.setParseType(GsonRequest.ParseType.OBJECT)
				.setResponseClass(Interface389Response.class);
	}
    
    /**
     * Factory for INTERFACE_610, configured like its neighbours.
     */
    public static GsonRequest requestInterface610(String deviceId, Screen screen, Interface610Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_610;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface610Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface610Response.class);
    }
    
    /**
     * Factory for INTERFACE_115. A null request becomes the body null, not an empty body.
     */
    public static GsonRequest requestInterface115(String deviceId, Screen screen, Interface115Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_115;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface115Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface115Response.class);
    }
    
    /**
     * Factory for INTERFACE_390, with OBJECT parsing into Interface390Response.
     */
    public static GsonRequest requestInterface390(String deviceId, Screen screen, Interface390Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_390;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface390Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface390Response.class);
    }

    /**
     * Factory for INTERFACE_614. The content type and Accept header both stay fixed to JSON.
     */
    public static GsonRequest requestInterface614(String deviceId, Screen screen, Interface614Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_614;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface614Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface614Response.class);
    }
    
    /**
     * Factory for INTERFACE_116, following the common template.
     */
    public static GsonRequest requestInterface116(String deviceId, Screen screen, Interface116Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_116;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface116Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface116Response.class);
    }

    /**
     * Factory for INTERFACE_391. The raw return hides the Interface391Response type argument.
     */
    public static GsonRequest requestInterface391(String deviceId, Screen screen, Interface391Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_391;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface391Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface391Response.class);
    }

    /**
     * Factory for INTERFACE_616. Its header map is independent of every other request's map.
     */
    public static GsonRequest requestInterface616(String deviceId, Screen screen, Interface616Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_616;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface616Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface616Response.class);
    }

    /**
     * Factory for INTERFACE_117, following the standard chain.
     */
    public static GsonRequest requestInterface117(String deviceId, Screen screen, Interface117Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_117;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface117Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface117Response.class);
    }
    
    /**
     * Factory for INTERFACE_392. The URL depends only on the constant's value.
     */
    public static GsonRequest requestInterface392(String deviceId, Screen screen, Interface392Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_392;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface392Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface392Response.class);
    }


    /**
     * Factory for INTERFACE_637. Fields of the request model that are null are omitted from the
     * JSON by Gson's defaults.
     */
    public static GsonRequest requestInterface637(String deviceId, Screen screen, Interface637Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_637;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface637Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface637Response.class);
    }

    /**
     * Factory for INTERFACE_118, mapping the reply to Interface118Response.
     */
    public static GsonRequest requestInterface118(String deviceId, Screen screen, Interface118Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_118;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface118Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface118Response.class);
    }
    
    /**
     * Factory for INTERFACE_403. Its deviceId and screen go to GsonRequest exactly as received.
     */
    public static GsonRequest requestInterface403(String deviceId, Screen screen, Interface403Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_403;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface403Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface403Response.class);
    }

	/**
	 * The int code is an extra GsonRequest constructor argument; this method does not add it to
	 * the body or the headers. INTERFACE_652 has only this form, so callers always supply a code.
	 */
	public static GsonRequest requestInterface652WithCode(String deviceId, Screen screen, Interface652Request request, int code) {
		InterfaceId interfaceId = InterfaceId.INTERFACE_652;
		String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
		return new GsonRequest<Interface652Response>(1, url, deviceId, screen, interfaceId, code)
				.setHeaders(defaultHeaders())
				.setContentType("application/json")
				.setBody(toJson(request))
				.setParseType(GsonRequest.ParseType.OBJECT)
				.setResponseClass(Interface652Response.class);
	}

    /**
     * Factory for INTERFACE_119, following the template.
     */
    public static GsonRequest requestInterface119(String deviceId, Screen screen, Interface119Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_119;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface119Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface119Response.class);
    }
    
    /**
     * Factory for INTERFACE_404. As elsewhere, the literal 1 passed first is the value of Volley's
     * Request.Method.POST.
     */
    public static GsonRequest requestInterface404(String deviceId, Screen screen, Interface404Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_404;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface404Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface404Response.class);
    }

    /**
     * Factory for INTERFACE_655. A fresh body string is built for each call.
     */
    public static GsonRequest requestInterface655(String deviceId, Screen screen, Interface655Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_655;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface655Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface655Response.class);
    }

    /**
     * Factory for INTERFACE_120, with OBJECT parsing into Interface120Response.
     */
    public static GsonRequest requestInterface120(String deviceId, Screen screen, Interface120Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_120;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface120Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface120Response.class);
    }
    
    /**
     * Factory for INTERFACE_405. Building it does not touch the network.
     */
    public static GsonRequest requestInterface405(String deviceId, Screen screen, Interface405Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_405;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface405Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface405Response.class);
    }

    /**
     * Factory for INTERFACE_684, with the standard headers and JSON body.
     */
    public static GsonRequest requestInterface684(String deviceId, Screen screen, Interface684Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_684;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface684Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface684Response.class);
    }
    
    /**
     * Factory for INTERFACE_121, following the template.
     */
    public static GsonRequest requestInterface121(String deviceId, Screen screen, Interface121Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_121;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface121Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface121Response.class);
    }

    /**
     * Factory for INTERFACE_406. The enum constant drives both the URL and the id given to
     * GsonRequest.
     */
    public static GsonRequest requestInterface406(String deviceId, Screen screen, Interface406Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_406;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface406Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface406Response.class);
    }
    
    /**
     * Factory for INTERFACE_687. The response class is fixed to Interface687Response.
     */
    public static GsonRequest requestInterface687(String deviceId, Screen screen, Interface687Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_687;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface687Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface687Response.class);
    }
    
    /**
     * Factory for INTERFACE_124, following the common chain.
     */
    public static GsonRequest requestInterface124(String deviceId, Screen screen, Interface124Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_124;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface124Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface124Response.class);
    }
    
    /**
     * Factory for INTERFACE_410. Pretty-printed JSON from the shared Gson forms the body.
     */
    public static GsonRequest requestInterface410(String deviceId, Screen screen, Interface410Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_410;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface410Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface410Response.class);
    }


	/**
	 * Passes a String extra into the GsonRequest constructor. The argument's static type decides
	 * which constructor Java binds, so String, Bundle, SsoObject, int and FragmentManager extras
	 * in the same position can select different overloads. INTERFACE_688 has only this form.
	 */
	public static GsonRequest requestInterface688WithExtra(String deviceId, Screen screen, Interface688Request request, String extra) {
		InterfaceId interfaceId = InterfaceId.INTERFACE_688;
		String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
		return new GsonRequest<Interface688Response>(1, url, deviceId, screen, interfaceId, extra)
				.setHeaders(defaultHeaders())
				.setContentType("application/json")
				.setBody(toJson(request))
				.setParseType(GsonRequest.ParseType.OBJECT)
				.setResponseClass(Interface688Response.class);
	}

    /**
     * Factory for INTERFACE_125, mapping the reply to Interface125Response.
     */
    public static GsonRequest requestInterface125(String deviceId, Screen screen, Interface125Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_125;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface125Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface125Response.class);
    }
    
    /**
     * Factory for INTERFACE_411. Headers are rebuilt per call, as in every factory.
     */
    public static GsonRequest requestInterface411(String deviceId, Screen screen, Interface411Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_411;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface411Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface411Response.class);
    }

	/**
	 * Same shape as requestInterface688WithExtra, applied to INTERFACE_693 and its models. The
	 * extra is passed on as given, null included.
	 */
	public static GsonRequest requestInterface693WithExtra(String deviceId, Screen screen, Interface693Request request, String extra) {
		InterfaceId interfaceId = InterfaceId.INTERFACE_693;
		String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
		return new GsonRequest<Interface693Response>(1, url, deviceId, screen, interfaceId, extra)
				.setHeaders(defaultHeaders())
				.setContentType("application/json")
				.setBody(toJson(request))
				.setParseType(GsonRequest.ParseType.OBJECT)
				.setResponseClass(Interface693Response.class);
	}

    /**
     * Factory for INTERFACE_300, following the standard template.
     */
    public static GsonRequest requestInterface300(String deviceId, Screen screen, Interface300Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_300;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface300Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface300Response.class);
    }

    /**
     * Factory for INTERFACE_412. Its reply is parsed in OBJECT mode.
     */
    public static GsonRequest requestInterface412(String deviceId, Screen screen, Interface412Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_412;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface412Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface412Response.class);
    }

    /**
     * Factory for INTERFACE_701, with the shared headers, content type and Gson body.
     */
    public static GsonRequest requestInterface701(String deviceId, Screen screen, Interface701Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_701;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface701Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface701Response.class);
    }


    /**
     * Factory for INTERFACE_301. The request model's runtime fields decide the body.
     */
    public static GsonRequest requestInterface301(String deviceId, Screen screen, Interface301Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_301;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface301Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface301Response.class);
    }


    /**
     * Factory for INTERFACE_413, mapping the reply to Interface413Response.
     */
    public static GsonRequest requestInterface413(String deviceId, Screen screen, Interface413Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_413;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface413Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface413Response.class);
    }

    /**
     * Factory for INTERFACE_402. Like the others, it returns a raw GsonRequest.
     */
    public static GsonRequest requestInterface402(String deviceId, Screen screen, Interface402Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_402;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface402Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface402Response.class);
    }

    /**
     * Factory for INTERFACE_305, following the template.
     */
    public static GsonRequest requestInterface305(String deviceId, Screen screen, Interface305Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_305;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface305Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface305Response.class);
    }

    /**
     * Factory for INTERFACE_414. The cookie header depends on AppConfig.cookie at call time.
     */
    public static GsonRequest requestInterface414(String deviceId, Screen screen, Interface414Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_414;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface414Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface414Response.class);
    }


    /**
     * Returns a new mutable HashMap on each call, so a request that changes its map cannot affect
     * any other. With a non-empty AppConfig.cookie the map holds five entries; with an empty one
     * it holds four and has no Cookie key at all.
     */
    private static Map<String, String> defaultHeaders() {
        Map<String, String> params = new HashMap<>();
        params.put("Accept", "application/json");
        // no-transform asks caches and proxies on the path not to alter the payload. HTTP compares
        // cache directive names without regard to case, so the capitalized spelling still counts.
        params.put("Cache-Control", "No-Transform");
        params.put("Accept-Encoding", "gzip,deflate");
        // Sends the same fixed identifier on every request, whatever the screen or interface.
        params.put("X-Requested-With", "com.example.wallet");
        // Comparing against the empty string works here as an emptiness check, since case cannot
        // matter for an empty string. The static cookie field is read on every call, so a cookie
        // stored later appears in requests built afterwards.
        if (!"".equalsIgnoreCase(AppConfig.cookie))
            params.put("Cookie", AppConfig.cookie);
        return params;
    }

    public static GsonRequest requestInterface313(String deviceId, Screen screen, Interface313Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_313;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface313Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface313Response.class);
    }

    public static GsonRequest requestInterface415(String deviceId, Screen screen, Interface415Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_415;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface415Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface415Response.class);
    }



    /**
     * The single serialization point for every request body. It delegates to the shared
     * pretty-printing Gson, which uses the object's runtime class; a null object yields the text
     * null rather than an exception.
     */
    private static String toJson(Object object) {
        return gson.toJson(object);
    }


    /**
     * Factory for INTERFACE_314, following the standard chain.
     */
    public static GsonRequest requestInterface314(String deviceId, Screen screen, Interface314Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_314;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface314Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface314Response.class);
    }

    /**
     * Factory for INTERFACE_416, mapping its reply to Interface416Response.
     */
    public static GsonRequest requestInterface416(String deviceId, Screen screen, Interface416Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_416;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface416Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface416Response.class);
    }

    /**
     * Factory for INTERFACE_318. Nothing about the request is cached for reuse.
     */
    public static GsonRequest requestInterface318(String deviceId, Screen screen, Interface318Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_318;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface318Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface318Response.class);
    }

    /**
     * Factory for INTERFACE_417, with OBJECT parsing.
     */
    public static GsonRequest requestInterface417(String deviceId, Screen screen, Interface417Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_417;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface417Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface417Response.class);
    }

    /**
     * Factory for INTERFACE_319. The URL text comes from the enum value alone.
     */
    public static GsonRequest requestInterface319(String deviceId, Screen screen, Interface319Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_319;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface319Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface319Response.class);
    }

    /**
     * Factory for INTERFACE_418, with the standard headers and body.
     */
    public static GsonRequest requestInterface418(String deviceId, Screen screen, Interface418Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_418;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface418Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface418Response.class);
    }

    /**
     * Factory for INTERFACE_320, following the template.
     */
    public static GsonRequest requestInterface320(String deviceId, Screen screen, Interface320Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_320;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface320Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface320Response.class);
    }

    /**
     * Factory for INTERFACE_420. The raw return hides its Interface420Response type argument.
     */
    public static GsonRequest requestInterface420(String deviceId, Screen screen, Interface420Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_420;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface420Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface420Response.class);
    }

    /**
     * Factory for INTERFACE_326, mapping the reply to Interface326Response.
     */
    public static GsonRequest requestInterface326(String deviceId, Screen screen, Interface326Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_326;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface326Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface326Response.class);
    }

    /**
     * Factory for INTERFACE_421. Its body is the Gson form of the given Interface421Request, and
     * its reply maps to Interface421Response.
     */
    public static GsonRequest requestInterface421(String deviceId, Screen screen, Interface421Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_421;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface421Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface421Response.class);
    }

    /**
     * Factory for INTERFACE_327, following the common five-step chain.
     */
    public static GsonRequest requestInterface327(String deviceId, Screen screen, Interface327Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_327;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface327Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface327Response.class);
    }

    /**
     * Factory for INTERFACE_422, configured like the others with fresh headers, a JSON body and
     * OBJECT parsing.
     */
    public static GsonRequest requestInterface422(String deviceId, Screen screen, Interface422Request request) {
        InterfaceId interfaceId = InterfaceId.INTERFACE_422;
        String url = UrlBuilder.buildUrl(interfaceId.getValue() + "");
        return new GsonRequest<Interface422Response>(1, url, deviceId, screen, interfaceId)
                .setHeaders(defaultHeaders())
                .setContentType("application/json")
                .setBody(toJson(request))
                .setParseType(GsonRequest.ParseType.OBJECT)
                .setResponseClass(Interface422Response.class);
    }

}
