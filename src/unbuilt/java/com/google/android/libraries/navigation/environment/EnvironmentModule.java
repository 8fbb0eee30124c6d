/*
 * Bundles one Android Application with a large set of Provider3 slots, and each instance holds its
 * own set. The constructor records only the Application, and every Provider3 field keeps Java's
 * default null until other code assigns it. Public slots can be read and written directly by any
 * holder of the instance, while private slots are reachable only from inside this class. No method
 * here reads the slots, so this code imposes no call order, and readers must expect null in any
 * slot that has not been filled.
 */
package com.google.android.libraries.navigation.environment;

import android.app.Application;
import com.google.android.libraries.navigation.internal.inject.Provider3;

/**
 * Declared final, so no subclass can add or override behaviour. Because it implements
 * DefaultNavEnvironment, an instance can be handed wherever that interface type is expected.
 */
public final class EnvironmentModule implements DefaultNavEnvironment {

    /**
     * The first three named slots are private, unlike the named slots from bearingProvider onward,
     * so outside code cannot set or read alarmProvider2, bannerProvider or batteryProvider.
     */
    private Provider3 alarmProvider2;
    private Provider3 bannerProvider;
    private Provider3 batteryProvider;
    /**
     * The public named slots start as null. None of these fields is final or volatile, so under
     * the Java memory model a write made on one thread is not guaranteed to be seen by another
     * thread without outside synchronization.
     */
    public Provider3 bearingProvider;
    public Provider3 billingProvider;
    public Provider3 bindingProvider;
    public Provider3 bootProvider;
    public Provider3 cacheProvider3;
    public Provider3 cacheQueueProvider;
    public Provider3 clientInfoProvider;
    public Provider3 telemetryProvider;
    public Provider3 zoomState;
    // Reference to this module.
    public final EnvironmentModule environmentModule = this;
    /** The interface to host application functionality. */
    public final Application application;
    /**
     * The numbered slots run from provider1 to provider206 with no gaps. Most are private, and
     * only the ones marked public can be set from outside. A private numbered slot stays null
     * unless code inside this class assigns it.
     */
    private Provider3 provider1;
    private Provider3 provider2;
    private Provider3 provider3;
    private Provider3 provider4;
    private Provider3 provider5;
    private Provider3 provider6;
    private Provider3 provider7;
    private Provider3 provider8;
    private Provider3 provider9;
    private Provider3 provider10;
    private Provider3 provider11;
    private Provider3 provider12;
    private Provider3 provider13;
    private Provider3 provider14;
    private Provider3 provider15;
    private Provider3 provider16;
    private Provider3 provider17;
    private Provider3 provider18;
    private Provider3 provider19;
    private Provider3 provider20;
    private Provider3 provider21;
    private Provider3 provider22;
    private Provider3 provider23;
    private Provider3 provider24;
    private Provider3 provider25;
    private Provider3 provider26;
    private Provider3 provider27;
    private Provider3 provider28;
    private Provider3 provider29;
    private Provider3 provider30;
    private Provider3 provider31;
    private Provider3 provider32;
    private Provider3 provider33;
    private Provider3 provider34;
    private Provider3 provider35;
    private Provider3 provider36;
    private Provider3 provider37;
    /**
     * One of the scattered public numbered slots, along with provider38, provider70, provider71,
     * provider132, provider151, provider162, provider163, provider204 and provider206, that
     * outside code may fill in directly.
     */
    public Provider3 provider38;
    private Provider3 provider39;
    private Provider3 provider40;
    private Provider3 provider41;
    private Provider3 provider42;
    private Provider3 provider43;
    private Provider3 provider44;
    private Provider3 provider45;
    private Provider3 provider46;
    private Provider3 provider47;
    private Provider3 provider48;
    private Provider3 provider49;
    private Provider3 provider50;
    private Provider3 provider51;
    private Provider3 provider52;
    private Provider3 provider53;
    private Provider3 provider54;
    private Provider3 provider55;
    private Provider3 provider56;
    private Provider3 provider57;
    private Provider3 provider58;
    private Provider3 provider59;
    private Provider3 provider60;
    private Provider3 provider61;
    public Provider3 provider62;
    private Provider3 provider63;
    private Provider3 provider64;
    private Provider3 provider65;
    private Provider3 provider66;
    private Provider3 provider67;
    private Provider3 provider68;
    private Provider3 provider69;
    public Provider3 provider70;
    public Provider3 provider71;
    private Provider3 provider72;
    private Provider3 provider73;
    private Provider3 provider74;
    private Provider3 provider75;
    private Provider3 provider76;
    private Provider3 provider77;
    private Provider3 provider78;
    private Provider3 provider79;
    private Provider3 provider80;
    private Provider3 provider81;
    private Provider3 provider82;
    private Provider3 provider83;
    private Provider3 provider84;
    private Provider3 provider85;
    private Provider3 provider86;
    private Provider3 provider87;
    private Provider3 provider88;
    private Provider3 provider89;
    private Provider3 provider90;
    private Provider3 provider91;
    private Provider3 provider92;
    private Provider3 provider93;
    private Provider3 provider94;
    private Provider3 provider95;
    private Provider3 provider96;
    private Provider3 provider97;
    private Provider3 provider98;
    private Provider3 provider99;
    private Provider3 provider100;
    private Provider3 provider101;
    private Provider3 provider102;
    private Provider3 provider103;
    private Provider3 provider104;
    private Provider3 provider105;
    private Provider3 provider106;
    private Provider3 provider107;
    private Provider3 provider108;
    private Provider3 provider109;
    private Provider3 provider110;
    private Provider3 provider111;
    private Provider3 provider112;
    private Provider3 provider113;
    private Provider3 provider114;
    private Provider3 provider115;
    private Provider3 provider116;
    private Provider3 provider117;
    private Provider3 provider118;
    private Provider3 provider119;
    private Provider3 provider120;
    private Provider3 provider121;
    private Provider3 provider122;
    private Provider3 provider123;
    private Provider3 provider124;
    private Provider3 provider125;
    private Provider3 provider126;
    private Provider3 provider127;
    private Provider3 provider128;
    private Provider3 provider129;
    private Provider3 provider130;
    private Provider3 provider131;
    public Provider3 provider132;
    private Provider3 provider133;
    private Provider3 provider134;
    private Provider3 provider135;
    private Provider3 provider136;
    private Provider3 provider137;
    private Provider3 provider138;
    private Provider3 provider139;
    private Provider3 provider140;
    private Provider3 provider141;
    private Provider3 provider142;
    private Provider3 provider143;
    private Provider3 provider144;
    private Provider3 provider145;
    private Provider3 provider146;
    private Provider3 provider147;
    private Provider3 provider148;
    private Provider3 provider149;
    private Provider3 provider150;
    public Provider3 provider151;
    private Provider3 provider152;
    private Provider3 provider153;
    private Provider3 provider154;
    private Provider3 provider155;
    private Provider3 provider156;
    private Provider3 provider157;
    private Provider3 provider158;
    private Provider3 provider159;
    private Provider3 provider160;
    private Provider3 provider161;
    /**
     * From provider186 through provider195 every numbered slot is public, forming the longest
     * unbroken public run. Right after it, provider196 is private and provider197 is public again.
     */
    public Provider3 provider162;
    public Provider3 provider163;
    private Provider3 provider164;
    private Provider3 provider165;
    private Provider3 provider166;
    private Provider3 provider167;
    private Provider3 provider168;
    private Provider3 provider169;
    private Provider3 provider170;
    private Provider3 provider171;
    private Provider3 provider172;
    private Provider3 provider173;
    private Provider3 provider174;
    private Provider3 provider175;
    private Provider3 provider176;
    private Provider3 provider177;
    private Provider3 provider178;
    private Provider3 provider179;
    private Provider3 provider180;
    private Provider3 provider181;
    private Provider3 provider182;
    private Provider3 provider183;
    private Provider3 provider184;
    private Provider3 provider185;
    public Provider3 provider186;
    public Provider3 provider187;
    public Provider3 provider188;
    public Provider3 provider189;
    public Provider3 provider190;
    public Provider3 provider191;
    public Provider3 provider192;
    public Provider3 provider193;
    public Provider3 provider194;
    public Provider3 provider195;
    private Provider3 provider196;
    public Provider3 provider197;
    private Provider3 provider198;
    private Provider3 provider199;
    private Provider3 provider200;
    private Provider3 provider201;
    private Provider3 provider202;
    private Provider3 provider203;
    public Provider3 provider204;
    private Provider3 provider205;
    public Provider3 provider206;

    /**
     * Field initializers run before this body, so environmentModule already refers to this
     * instance when the Application is stored. The argument is kept as given with no null check,
     * so passing null produces a module whose application field is null.
     */
    public EnvironmentModule(Application application) {
        this.application = application;
    }
}
