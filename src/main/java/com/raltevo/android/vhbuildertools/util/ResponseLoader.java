/*
 * Turns an InterfaceId into a response object loaded from a bundled raw resource, passing each
 * resource together with a response class to RawResourceParser.parse. Most ids follow one pattern,
 * resource interfaceNNN_response with class InterfaceNNNResponse, while BENEFITS_REQUEST, 375, 376
 * and 526 use other names and INTERFACE_689 goes through RawResourceParser.read with no class.
 * Because the method returns Object, a caller casts the result to the class its id maps to. An id
 * with no case comes back as the String "Error" instead.
 */
package com.raltevo.android.vhbuildertools.util;

import com.renletix.leumicard.R;
import com.raltevo.android.vhbuildertools.api.InterfaceId;
import com.raltevo.android.vhbuildertools.benefits10.ObjectListHolder;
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
import com.elvevo.app.models.response.Interface300Response;
import com.elvevo.app.models.response.Interface301Response;
import com.elvevo.app.models.response.Interface305Response;
import com.elvevo.app.models.response.Interface313Response;
import com.elvevo.app.models.response.Interface314Response;
import com.elvevo.app.models.response.Interface318Response;
import com.elvevo.app.models.response.Interface319Response;
import com.elvevo.app.models.response.Interface320Response;
import com.elvevo.app.models.response.Interface325Response;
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
import com.elvevo.app.models.response.Interface363Response;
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
import com.elvevo.app.models.response.Interface388Response;
import com.elvevo.app.models.response.Interface389Response;
import com.elvevo.app.models.response.Interface390Response;
import com.elvevo.app.models.response.Interface391Response;
import com.elvevo.app.models.response.Interface394Response;
import com.elvevo.app.models.response.Interface399Response;
import com.elvevo.app.models.response.Interface400Response;
import com.elvevo.app.models.response.Interface401Response;
import com.elvevo.app.models.response.Interface402Response;
import com.elvevo.app.models.response.Interface403Response;
import com.elvevo.app.models.response.Interface404Response;
import com.elvevo.app.models.response.Interface405Response;
import com.elvevo.app.models.response.Interface406Response;
import com.elvevo.app.models.response.Interface409Response;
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
import com.elvevo.app.models.response.Interface426Response;
import com.elvevo.app.models.response.Interface429Response;
import com.elvevo.app.models.response.Interface453Response;
import com.elvevo.app.models.response.Interface458Response;
import com.elvevo.app.models.response.Interface467Response;
import com.elvevo.app.models.response.Interface468Response;
import com.elvevo.app.models.response.Interface470Response;
import com.elvevo.app.models.response.Interface471Response;
import com.elvevo.app.models.response.Interface472Response;
import com.elvevo.app.models.response.Interface473Response;
import com.elvevo.app.models.response.Interface474Response;
import com.elvevo.app.models.response.Interface475Response;
import com.elvevo.app.models.response.Interface477Response;
import com.elvevo.app.models.response.Interface479Response;
import com.elvevo.app.models.response.Interface521Response;
import com.elvevo.app.models.response.Interface524Response;
import com.elvevo.app.models.response.Interface525Response;
import com.elvevo.app.models.response.Interface526ResponseNew;
import com.elvevo.app.models.response.Interface544Response;
import com.elvevo.app.models.response.Interface563Response;
import com.elvevo.app.models.response.Interface569Response;
import com.elvevo.app.models.response.Interface574Response;
import com.elvevo.app.models.response.Interface577Response;
import com.elvevo.app.models.response.Interface605Response;
import com.elvevo.app.models.response.Interface614Response;
import com.elvevo.app.models.response.Interface620Response;
import com.elvevo.app.models.response.Interface628Response;
import com.elvevo.app.models.response.Interface660Response;
import com.elvevo.app.models.response.Interface661Response;
import com.elvevo.app.models.response.Interface662Response;
import com.elvevo.app.models.response.Interface663Response;
import com.elvevo.app.models.response.Interface664Response;
import com.elvevo.app.models.response.Interface665Response;
import com.elvevo.app.models.response.Interface666Response;
import com.elvevo.app.models.response.Interface667Response;
import com.elvevo.app.models.response.Interface668Response;
import com.elvevo.app.models.response.Interface677Response;
import com.elvevo.app.models.response.Interface682Response;

/**
 * Holds one stateless static lookup; every call reads the resource again, as nothing is cached in
 * this class.
 */
public class ResponseLoader {


    // Loads the bundled mock response for the given interface from raw resources.
    public static Object loadResponse(InterfaceId id) {

        // Switching on a null id throws NullPointerException before any case runs. Each case
        // returns, so there is no fall-through and the order of cases has no effect on the result.
        // They are grouped roughly by number, but several, such as 544, 354 and 563, sit away from
        // their numeric neighbours.
        switch (id) {
            case BENEFITS_REQUEST:
                // The only case outside the numbered scheme: the benefits resource is paired with
                // ObjectListHolder, a type from another package than the numbered response models.
                // A caller asking for BENEFITS_REQUEST therefore casts to that holder rather than
                // to an InterfaceNNNResponse.
                return RawResourceParser.parse(R.raw.benefits_response, ObjectListHolder.class);
            case INTERFACE_103:
                // From here the usual pairing holds, e.g. INTERFACE_103 reads
                // interface103_response with Interface103Response. A renamed or deleted raw file
                // breaks the build because its R.raw constant disappears, but pairing a resource
                // with the wrong class still compiles. The shared number in constant, file name
                // and class is the only cross-check.
                return RawResourceParser.parse(R.raw.interface103_response, Interface103Response.class);
            // 103 is followed by 111 to 121 without 113, all using the plain resource and class
            // names.
            case INTERFACE_111:
                return RawResourceParser.parse(R.raw.interface111_response, Interface111Response.class);
            case INTERFACE_112:
                return RawResourceParser.parse(R.raw.interface112_response, Interface112Response.class);
            case INTERFACE_114:
                return RawResourceParser.parse(R.raw.interface114_response, Interface114Response.class);
            case INTERFACE_115:
                return RawResourceParser.parse(R.raw.interface115_response, Interface115Response.class);
            case INTERFACE_116:
                return RawResourceParser.parse(R.raw.interface116_response, Interface116Response.class);
            case INTERFACE_117:
                return RawResourceParser.parse(R.raw.interface117_response, Interface117Response.class);
            case INTERFACE_118:
                return RawResourceParser.parse(R.raw.interface118_response, Interface118Response.class);
            case INTERFACE_119:
                return RawResourceParser.parse(R.raw.interface119_response, Interface119Response.class);
            case INTERFACE_120:
                return RawResourceParser.parse(R.raw.interface120_response, Interface120Response.class);
            case INTERFACE_121:
                return RawResourceParser.parse(R.raw.interface121_response, Interface121Response.class);
            // The 300-series block begins. Each pair below keeps the same number in the constant,
            // the file name and the class, which is what a search across all three relies on when
            // an interface changes.
            case INTERFACE_300:
                return RawResourceParser.parse(R.raw.interface300_response, Interface300Response.class);
            case INTERFACE_301:
                return RawResourceParser.parse(R.raw.interface301_response, Interface301Response.class);
            case INTERFACE_305:
                return RawResourceParser.parse(R.raw.interface305_response, Interface305Response.class);
            case INTERFACE_313:
                return RawResourceParser.parse(R.raw.interface313_response, Interface313Response.class);
            case INTERFACE_314:
                return RawResourceParser.parse(R.raw.interface314_response, Interface314Response.class);
            case INTERFACE_318:
                return RawResourceParser.parse(R.raw.interface318_response, Interface318Response.class);
            case INTERFACE_319:
                return RawResourceParser.parse(R.raw.interface319_response, Interface319Response.class);
            case INTERFACE_320:
                return RawResourceParser.parse(R.raw.interface320_response, Interface320Response.class);
            // INTERFACE_544 sits between 320 and 325, away from the other 500s handled further
            // down. Moving it would change nothing at runtime, while adding a second case for the
            // same constant would not compile.
            case INTERFACE_544:
                return RawResourceParser.parse(R.raw.interface544_response, Interface544Response.class);
            case INTERFACE_325:
                return RawResourceParser.parse(R.raw.interface325_response, Interface325Response.class);
            case INTERFACE_326:
                return RawResourceParser.parse(R.raw.interface326_response, Interface326Response.class);
            case INTERFACE_327:
                return RawResourceParser.parse(R.raw.interface327_response, Interface327Response.class);
            case INTERFACE_328:
                return RawResourceParser.parse(R.raw.interface328_response, Interface328Response.class);
            case INTERFACE_329:
                return RawResourceParser.parse(R.raw.interface329_response, Interface329Response.class);
            case INTERFACE_330:
                return RawResourceParser.parse(R.raw.interface330_response, Interface330Response.class);
            case INTERFACE_331:
                return RawResourceParser.parse(R.raw.interface331_response, Interface331Response.class);
            case INTERFACE_332:
                return RawResourceParser.parse(R.raw.interface332_response, Interface332Response.class);
            case INTERFACE_333:
                return RawResourceParser.parse(R.raw.interface333_response, Interface333Response.class);
            case INTERFACE_334:
                return RawResourceParser.parse(R.raw.interface334_response, Interface334Response.class);
            case INTERFACE_335:
                return RawResourceParser.parse(R.raw.interface335_response, Interface335Response.class);
            case INTERFACE_336:
                return RawResourceParser.parse(R.raw.interface336_response, Interface336Response.class);
            case INTERFACE_338:
                return RawResourceParser.parse(R.raw.interface338_response, Interface338Response.class);
            // 354 is listed before 345; with no fall-through the swap has no effect on which
            // resource each id loads.
            case INTERFACE_354:
                return RawResourceParser.parse(R.raw.interface354_response, Interface354Response.class);
            case INTERFACE_345:
                return RawResourceParser.parse(R.raw.interface345_response, Interface345Response.class);
            // 360 through 374 form an unbroken run with one case per number, each following the
            // plain naming.
            case INTERFACE_360:
                return RawResourceParser.parse(R.raw.interface360_response, Interface360Response.class);
            case INTERFACE_361:
                return RawResourceParser.parse(R.raw.interface361_response, Interface361Response.class);
            case INTERFACE_362:
                return RawResourceParser.parse(R.raw.interface362_response, Interface362Response.class);
            case INTERFACE_363:
                return RawResourceParser.parse(R.raw.interface363_response, Interface363Response.class);
            case INTERFACE_364:
                return RawResourceParser.parse(R.raw.interface364_response, Interface364Response.class);
            case INTERFACE_365:
                return RawResourceParser.parse(R.raw.interface365_response, Interface365Response.class);
            case INTERFACE_366:
                return RawResourceParser.parse(R.raw.interface366_response, Interface366Response.class);
            case INTERFACE_367:
                return RawResourceParser.parse(R.raw.interface367_response, Interface367Response.class);
            case INTERFACE_368:
                return RawResourceParser.parse(R.raw.interface368_response, Interface368Response.class);
            case INTERFACE_369:
                return RawResourceParser.parse(R.raw.interface369_response, Interface369Response.class);
            case INTERFACE_370:
                return RawResourceParser.parse(R.raw.interface370_response, Interface370Response.class);
            case INTERFACE_371:
                return RawResourceParser.parse(R.raw.interface371_response, Interface371Response.class);
            case INTERFACE_372:
                return RawResourceParser.parse(R.raw.interface372_response, Interface372Response.class);
            case INTERFACE_373:
                return RawResourceParser.parse(R.raw.interface373_response, Interface373Response.class);
            case INTERFACE_374:
                return RawResourceParser.parse(R.raw.interface374_response, Interface374Response.class);
            // Both the resource and the class for 375 carry a _new suffix, so a file named plainly
            // interface375_response or a class named Interface375Response is not what this case
            // reads or produces.
            case INTERFACE_375:
                return RawResourceParser.parse(R.raw.interface375_response_new, Interface375Response_new.class);
            // 376 follows the same _new naming as 375 on both sides, while the constant keeps the
            // plain INTERFACE_376 name, so callers that switch on the id never see the suffix.
            case INTERFACE_376:
                return RawResourceParser.parse(R.raw.interface376_response_new, Interface376Response_new.class);
            case INTERFACE_382:
                return RawResourceParser.parse(R.raw.interface382_response, Interface382Response.class);
            case INTERFACE_384:
                return RawResourceParser.parse(R.raw.interface384_response, Interface384Response.class);
            case INTERFACE_388:
                return RawResourceParser.parse(R.raw.interface388_response, Interface388Response.class);
            case INTERFACE_389:
                return RawResourceParser.parse(R.raw.interface389_response, Interface389Response.class);
            case INTERFACE_390:
                return RawResourceParser.parse(R.raw.interface390_response, Interface390Response.class);
            case INTERFACE_391:
                return RawResourceParser.parse(R.raw.interface391_response, Interface391Response.class);
            case INTERFACE_394:
                return RawResourceParser.parse(R.raw.interface394_response, Interface394Response.class);
            case INTERFACE_399:
                return RawResourceParser.parse(R.raw.interface399_response, Interface399Response.class);
            // 400 to 406 run in order; the case for 563 follows them before the list returns to
            // 409.
            case INTERFACE_400:
                return RawResourceParser.parse(R.raw.interface400_response, Interface400Response.class);
            case INTERFACE_401:
                return RawResourceParser.parse(R.raw.interface401_response, Interface401Response.class);
            case INTERFACE_402:
                return RawResourceParser.parse(R.raw.interface402_response, Interface402Response.class);
            case INTERFACE_403:
                return RawResourceParser.parse(R.raw.interface403_response, Interface403Response.class);
            case INTERFACE_404:
                return RawResourceParser.parse(R.raw.interface404_response, Interface404Response.class);
            case INTERFACE_405:
                return RawResourceParser.parse(R.raw.interface405_response, Interface405Response.class);
            case INTERFACE_406:
                return RawResourceParser.parse(R.raw.interface406_response, Interface406Response.class);
            // 563 is placed among the 400s, but its result is still built with
            // Interface563Response whatever its position.
            case INTERFACE_563:
                return RawResourceParser.parse(R.raw.interface563_response, Interface563Response.class);
            // 409 to 418 run in order, then 420, 426 and 429, before the list leaves numeric
            // order.
            case INTERFACE_409:
                return RawResourceParser.parse(R.raw.interface409_response, Interface409Response.class);
            case INTERFACE_410:
                return RawResourceParser.parse(R.raw.interface410_response, Interface410Response.class);
            case INTERFACE_411:
                return RawResourceParser.parse(R.raw.interface411_response, Interface411Response.class);
            case INTERFACE_412:
                return RawResourceParser.parse(R.raw.interface412_response, Interface412Response.class);
            case INTERFACE_413:
                return RawResourceParser.parse(R.raw.interface413_response, Interface413Response.class);
            case INTERFACE_414:
                return RawResourceParser.parse(R.raw.interface414_response, Interface414Response.class);
            case INTERFACE_415:
                return RawResourceParser.parse(R.raw.interface415_response, Interface415Response.class);
            case INTERFACE_416:
                return RawResourceParser.parse(R.raw.interface416_response, Interface416Response.class);
            case INTERFACE_417:
                return RawResourceParser.parse(R.raw.interface417_response, Interface417Response.class);
            case INTERFACE_418:
                return RawResourceParser.parse(R.raw.interface418_response, Interface418Response.class);
            case INTERFACE_420:
                return RawResourceParser.parse(R.raw.interface420_response, Interface420Response.class);
            case INTERFACE_426:
                return RawResourceParser.parse(R.raw.interface426_response, Interface426Response.class);
            case INTERFACE_429:
                return RawResourceParser.parse(R.raw.interface429_response, Interface429Response.class);
            // From 569 on, the cases follow no numeric order: 605, 620, 628, then 664 before 663,
            // 614 after them, and 668 down to 665. To find the case for an id, search for its
            // constant rather than scanning by number.
            case INTERFACE_569:
                return RawResourceParser.parse(R.raw.interface569_response, Interface569Response.class);
            case INTERFACE_605:
                return RawResourceParser.parse(R.raw.interface605_response, Interface605Response.class);
            case INTERFACE_620:
                return RawResourceParser.parse(R.raw.interface620_response, Interface620Response.class);
            case INTERFACE_628:
                return RawResourceParser.parse(R.raw.interface628_response, Interface628Response.class);
            case INTERFACE_664:
                return RawResourceParser.parse(R.raw.interface664_response, Interface664Response.class);
            case INTERFACE_663:
                return RawResourceParser.parse(R.raw.interface663_response, Interface663Response.class);
            case INTERFACE_614:
                return RawResourceParser.parse(R.raw.interface614_response, Interface614Response.class);
            case INTERFACE_668:
                return RawResourceParser.parse(R.raw.interface668_response, Interface668Response.class);
            case INTERFACE_667:
                return RawResourceParser.parse(R.raw.interface667_response, Interface667Response.class);
            case INTERFACE_666:
                return RawResourceParser.parse(R.raw.interface666_response, Interface666Response.class);
            case INTERFACE_665:
                return RawResourceParser.parse(R.raw.interface665_response, Interface665Response.class);
            // 521 is listed among the 660s, apart from 524 to 526 near the end.
            case INTERFACE_521:
                return RawResourceParser.parse(R.raw.interface521_response, Interface521Response.class);
            // 660, 661 and 662 follow in ascending order, so the 660s are split across two places:
            // 663 to 668 above and 660 to 662 here.
            case INTERFACE_660:
                return RawResourceParser.parse(R.raw.interface660_response, Interface660Response.class);
            case INTERFACE_661:
                return RawResourceParser.parse(R.raw.interface661_response, Interface661Response.class);
            case INTERFACE_662:
                return RawResourceParser.parse(R.raw.interface662_response, Interface662Response.class);
            case INTERFACE_677:
                return RawResourceParser.parse(R.raw.interface677_response, Interface677Response.class);
            case INTERFACE_479:
                return RawResourceParser.parse(R.raw.interface479_response, Interface479Response.class);
            // 682 is the highest id handled through parse; only 689, further down, uses read.
            case INTERFACE_682:
                return RawResourceParser.parse(R.raw.interface682_response, Interface682Response.class);
            // 458 comes before 453, and both precede 467, 468 and 470 to 475, which run in order
            // before 477.
            case INTERFACE_458:
                return RawResourceParser.parse(R.raw.interface458_response, Interface458Response.class);
            case INTERFACE_453:
                return RawResourceParser.parse(R.raw.interface453_response, Interface453Response.class);
            case INTERFACE_467:
                return RawResourceParser.parse(R.raw.interface467_response, Interface467Response.class);
            case INTERFACE_468:
                return RawResourceParser.parse(R.raw.interface468_response, Interface468Response.class);
            case INTERFACE_470:
                return RawResourceParser.parse(R.raw.interface470_response, Interface470Response.class);
            case INTERFACE_471:
                return RawResourceParser.parse(R.raw.interface471_response, Interface471Response.class);
            case INTERFACE_472:
                return RawResourceParser.parse(R.raw.interface472_response, Interface472Response.class);
            case INTERFACE_473:
                return RawResourceParser.parse(R.raw.interface473_response, Interface473Response.class);
            case INTERFACE_474:
                return RawResourceParser.parse(R.raw.interface474_response, Interface474Response.class);
            case INTERFACE_475:
                return RawResourceParser.parse(R.raw.interface475_response, Interface475Response.class);
            case INTERFACE_477:
                return RawResourceParser.parse(R.raw.interface477_response, Interface477Response.class);
            // 525 is listed before 524; with 526 these close the 520s.
            case INTERFACE_525:
                return RawResourceParser.parse(R.raw.interface525_response, Interface525Response.class);
            case INTERFACE_524:
                return RawResourceParser.parse(R.raw.interface524_response, Interface524Response.class);
            // 526 differs from 375 and 376: the resource keeps the plain interface526_response
            // name while the class is Interface526ResponseNew, so only the class side carries the
            // suffix.
            case INTERFACE_526:
                return RawResourceParser.parse(R.raw.interface526_response, Interface526ResponseNew.class);
            case INTERFACE_574:
                return RawResourceParser.parse(R.raw.interface574_response, Interface574Response.class);
            case INTERFACE_577:
                return RawResourceParser.parse(R.raw.interface577_response, Interface577Response.class);
            // 689 is the only case that calls read instead of parse and passes no class. What it
            // returns is whatever read yields for that raw file, so a caller for this id cannot
            // treat the result as a numbered response model the way the other cases allow.
            case INTERFACE_689:
                return RawResourceParser.read(R.raw.interface689_response);
        }

        // Reached only when the id has no case above. The result is a non-null String, so a caller
        // that only null-checks passes it on, and one that casts it to a response class fails with
        // ClassCastException at that cast.
        return "Error";
    }
}
