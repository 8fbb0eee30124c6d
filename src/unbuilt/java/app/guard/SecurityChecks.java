/*
 * Builds the list of check entries for the current device and package at construction time, using
 * EnvChecks tests and FormOptions settings. Along the way it sets the global EnvChecks.verified
 * flag from the installer test. It may also compare the package's signing-certificate digests
 * against an expected value, adding a BasicCheck unless one digest matches. The client later
 * reports one event per entry name and records the names.
 */
package app.guard;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.content.pm.SigningInfo;
import android.os.Build;

import app.api.SecurityCheck;
import app.text.AppHelpers;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public final class SecurityChecks {
    public final List<SecurityCheck> checks;

    /**
     * The five names come from makeBlankB calls whose first arguments step by 4: 0, 4, 8, 12, 16.
     */
    public static final String ROOT_CHECK_NAME =
            AppHelpers.makeBlankB(0, 4, 3);
    public static final String SIGNATURE_CHECK_NAME =
            AppHelpers.makeBlankB(4, 4, 38);
    public static final String EMULATOR_CHECK_NAME =
            AppHelpers.makeBlankB(8, 4, 33);
    public static final String DEBUG_CHECK_NAME =
            AppHelpers.makeBlankB(12, 4, 30);
    public static final String HOOK_CHECK_NAME =
            AppHelpers.makeBlankB(16, 4, 23);

    public SecurityChecks(Context ctx, FormOptions options) {
        String signature = options.placeholder;
        List<String> installer = options.options;
        List<String> pkgHashes = options.groups;

        List<SecurityCheck> list = new ArrayList<>();
        // Passes true to isRooted, whereas ThreatChecker passes false.
        if (EnvChecks.isRooted(ctx, true)) {
            list.add(new RootCheck());
        }
        // Global state: PromptSession.isUnavailable later reads this flag.
        EnvChecks.verified = EnvChecks.checkInstaller(ctx, installer, options.multiline);
        boolean addBasic = true;
        // Digests are compared only when the installer is not trusted, the installer test passed,
        // the package is not excluded, and an expected signature is configured. In every other
        // case BasicCheck is added.
        if (!EnvChecks.isInstallerTrusted(ctx)
                && EnvChecks.verified
                && !EnvChecks.isExcluded(ctx, pkgHashes)
                && signature != null && signature.length() != 0) {
            String colon = signature.replace(":", "");
            // Normalises the configured value. For example, "AB:CD:EF" becomes "abcdef".
            String expected = colon.toLowerCase(Locale.US);
            PackageManager pm = ctx.getPackageManager();
            if (pm != null) {
                Signature[] sigArray = null;
                try {
                    // API 28 and later read SigningInfo. With multiple signers the current APK
                    // signers are used, and otherwise the signing certificate history is.
                    if (android.os.Build.VERSION.SDK_INT >= 28) {
                        PackageInfo pkgInfo = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNING_CERTIFICATES);
                        SigningInfo sigInfo = pkgInfo.signingInfo;
                        sigArray = sigInfo.hasMultipleSigners()
                                ? sigInfo.getApkContentsSigners()
                                : sigInfo.getSigningCertificateHistory();
                    } else {
                        PackageInfo pkgInfo = pm.getPackageInfo(ctx.getPackageName(), PackageManager.GET_SIGNATURES);
                        sigArray = pkgInfo.signatures;
                    }
                }
                catch(PackageManager.NameNotFoundException e) {
                    // ignore
                }
                // If the package lookup failed, sigArray stays null, so no failure is recorded but
                // BasicCheck is still added.
                if(sigArray != null) {
                    int i = 0;
                    int n = sigArray.length;
                    while (i < n) {
                        Signature sig = sigArray[i];
                        try {
                            MessageDigest md = MessageDigest.getInstance(
                                    AppHelpers.decodeThird(1513, 7, 22)
                            );
                            // The algorithm name is decoded on each pass, and if it is unavailable
                            // that signer is skipped and the loop moves to the next.
                            byte[] digest = md.digest(sig.toByteArray());
                            StringBuilder sb = new StringBuilder(digest.length * 2);
                            int j = 0;
                            int m = digest.length;
                            while (j < m) {
                                String decoded = AppHelpers.decodeByteFormat(414, 4, 75);
                                // Each digest byte is formatted separately and appended, and the
                                // joined text is compared as a whole with the normalised expected
                                // value.
                                sb.append(String.format(decoded, digest[j]));
                                ++j;
                            }
                            String hex = sb.toString();
                            if (expected.equals(hex)) {
                                addBasic = false;
                                // The break leaves the signer loop as soon as any certificate
                                // matches.
                                break;
                            }
                        } catch (NoSuchAlgorithmException e) {
                            // ignore
                        }
                        ++i;
                    }
                    if (addBasic) {
                        // Recorded only when signers were read and none matched.
                        EnvChecks.recordFailure("03");
                    }
                }
            }
        }
        if(addBasic) {
            list.add(new BasicCheck());
        }
        // The emulator and trusted-installer entries are added independently of the signature
        // outcome.
        if(EnvChecks.isEmulator()) {
            list.add(new EmulatorCheck());
        }
        if(EnvChecks.isInstallerTrusted(ctx)) {
            list.add(new NameProvider());
        }
        checks = list;
    }

    /**
     * Builds from the application context rather than the given one.
     */
    public static SecurityChecks create(Context context, FormOptions options) {
        Context app = context.getApplicationContext();
        return new SecurityChecks(app, options);
    }
}
