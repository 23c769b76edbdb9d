/*
 * Shows a fixed privacy-policy screen. onCreate inflates the layout, installs the toolbar as the
 * action bar with a hard-coded heading and an up arrow, then calls initView. initView fills a text
 * view with the whole policy as one hard-coded string and starts a web view loading a fixed remote
 * page with zoom and scripts enabled. Nothing is read from preferences or kept between launches;
 * the only network use is the web view's page load. initView must run after setContentView,
 * because every view it touches is looked up in the inflated layout.
 */
package com.melmeno.activities;

import android.os.Bundle;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.melmeno.R;

public class PrivacyPolicyActivity extends BaseActivity {
    /**
     * Kept as a field only so it can be passed to setSupportActionBar; nothing reads it after
     * onCreate.
     */
    Toolbar toolbar;
    /**
     * Holds the full policy text; it is assigned in initView and stays null until onCreate reaches
     * that call.
     */
    TextView txtPrivacyPolicy;
    /**
     * Assigned in initView, which also gives it its settings and client; it is null before then.
     */
    WebView webPrivacyPolicy;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The superclass setup runs first so the window is ready before setContentView inflates
        // the layout.
        super.onCreate(savedInstanceState);
        // Every findViewById below searches this layout. Moving any lookup above this line would
        // return null and make the following setText or setSupportActionBar call fail.
        setContentView(R.layout.activity_privacy_policy);

        toolbar = findViewById(R.id.toolbar);
        // The heading is written straight into the view with id act_name, so this literal is the
        // title the user reads; rename the screen here.
        TextView txtHeader=findViewById(R.id.act_name);
        txtHeader.setText("Privacy Policy");
        // The toolbar must be installed as the support action bar before getSupportActionBar can
        // return it. Otherwise the call returns null and the up-arrow setup below is skipped.
        setSupportActionBar(toolbar);
        // The null check keeps the screen from crashing when no action bar is available; the only
        // effect is that the up arrow is not shown.
        if (getSupportActionBar() != null) {
            // Shows the up arrow. This class handles no menu item itself, so what a tap on the
            // arrow does is decided higher in the class chain.
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }

        // Runs last; it needs only the inflated layout, not the action bar.
        initView();
    }

    /**
     * Binds the two content views and fills them: the text view gets the policy text, and the web
     * view gets its settings, its client and a page to load. Changing the shown policy means
     * editing the literal below.
     */
    private void initView() {
        txtPrivacyPolicy = findViewById(R.id.txtPrivacyPolicy);
        txtPrivacyPolicy.setText("PRIVACY POLICY\n" +
                "Last Modified Date: 05th May 2019\n" +
                "As we update, improve and expand FKC - Free Ka Cash Services, this policy may change, so please refer to it periodically. By accessing the website / app or otherwise using FKC - Free Ka Cash Services, you give us your consent to collect, store, and use the information you provide (including any changes thereto as provided by you) for any of the services that we offer.\n" +
                "General Data Privacy Regulation (GDPR)\n" +
                "Please note that usage of this app is limited to users within India only. Only users with valid & active Indian mobile number should download and install this app. As registration on the app requires the same. You should not use our app/ services outside India\n" +
                "Do not access or use our Services (FKC - Free Ka Cash android app & offers.example website pages) by any means or technology which conceals your actual geo-location or is unable to provide accurate details of the location (for example, use a virtual. Private network (VPN) to access FKC - Free Ka Cash Services).\n" +
                "As part of our efforts to provide you better access and control over the information which we collect and process about you, we require you to download and use the latest version of the App (app version 15.6 or above).\n" +
                "If you continue to use an older version of the App, we would not be responsible or liable for collection, storage and processing of your information. You are required to update to the most current version of the App.\n" +
                "Note: Our privacy policy may change at any time without prior notification. To make sure that you are aware of any changes, kindly review the policy periodically. This Privacy Policy shall apply uniformly to FKC - Free Ka Cash desktop website, FKC - Free Ka Cash mobile WAP site & FKC - Free Ka Cash mobile applications\n" +
                "a) Information you give usTo avail services on FKC - Free Ka Cash, you are required to provide following information for the registration/ login process.\n" +
                "(a) Mobile Number: We verify and validate the mobile number provided by you as all recharge based rewards are given based on this number. Other uses:\n" +
                "(i) Mobile number is also used in assisting you in case of any account related queries raised by you.\n" +
                "(ii) Mobile number is also used to communicate account related activities and custom offers occasionally.\n" +
                "(iii) We may send SMSs with offers from our partners to you that are relevant to your profile. However we completely respect your privacy and we will not send you these offers if you are subscribed to DND - Do not disturb service.\n" +
                "(b) Email address: Your email address is used to communicate service alerts (your activity on FKC - Free Ka Cash & Service related communication).Other uses :\n" +
                "(i) We verify your email address through 3rd party services to detect fraud/ unauthorised usage of FKC - Free Ka Cash.\n" +
                "(ii) We send commercial or marketing messages which we deem to be relevant to you, with an option to unsubscribe in each email. We shall not send you any email communication if you choose to unsubscribe from these messages.\n" +
                "All required information is service dependent and the Company may use the above said user Information to maintain, protect, and improve the FKC - Free Ka Cash Services and for developing new services.\n" +
                "In case you choose to decline to submit your mobile number & email address information on the app during registration, we will not be able to provide services on the app to you. We will make reasonable efforts to notify you of the same at the time of opening your account.\n" +
                "When you register with the FKC - Free Ka Cash Services, we contact you from time to time about updating your personal information to provide you features that we believe may benefit / interest you. By agreeing to this privacy policy, you explicitly give us consent to use your information as described in this privacy policy. If you do not agree, please do not use or access FKC - Free Ka Cash services\n" +
                "After registration is complete, users can optionally choose to furnish below information via the Profile section within FKC - Free Ka Cash\n" +
                "(a) Location info including address\n" +
                "(b) Personal info including name, date of birth, gender, education, profession, marital info, number of children, TV connection, internet connection\n" +
                "(c) Occupation & interests\n" +
                "(d) Other Miscellaneous Information: vehicle ownership detail, accommodation, if you own a credit card (Y/N), pet ownership & gadget ownership\n" +
                "Above information is completely voluntary and you can choose to not provide the same. The above Information as supplied by you enables us to improve the FKC - Free Ka Cash services and provide you custom offers highly relevant to you.\n" +
                "Information we capture/ track from use of services or is obtained from third parties(This information is only captured from your device after you grant permission to FKC - Free Ka Cash app)\n" +
                "We capture/ track information from your use of services. This information may be obtained from third parties in some cases.This information is used to provide best & customized service to each of our users, improve overall service delivery, devise new services, identify and reduce fraud or un-authorized use of our services and other purposes. All this information is captured after your explicit confirmation and permissions wherever required. Information tracked has been mentioned below to give details of the same.\n" +
                "1. Device & account information\n" +
                "We collect device-specific information (such as your hardware model, operating system version, unique device identifiers, and mobile network information including phone number and account information on phone).\n" +
                "How we use this information\n" +
                "We primarily use this information to detect fraud & unauthorized usage of FKC - Free Ka Cash services. Your device level information is also used in tracking your activity on FKC - Free Ka Cash for various actions & tasks.\n" +
                "2. Log information\n" +
                "When you use our services or view content provided by FKC - Free Ka Cash, we automatically collect and store certain information in server logs. This includes:\n" +
                "a. details of how you used our service.\n" +
                "b. reading SMS Messages for the purpose of OTP verification & to provide relevant offers based upon your interest.\n" +
                "c. internet protocol address.\n" +
                "d. device event information such as crashes, system activity, hardware settings, the date and time of your request and referral URL.\n" +
                "e. cookies that may uniquely identify your browser or your FKC - Free Ka Cash Account.\n" +
                "How we use this information\n" +
                "We read SMS messages & routing information only for mobile number verification purposes during registration/ signup on FKC - Free Ka Cash. We do not read messages sent by any service other than FKC - Free Ka Cash itself for registration purpose. And we may also read promotional or transactional SMS to provide you with relevant offers. We will never read peer to peer or personal SMS's.\n" +
                "We use information collected from cookies and other technologies, like pixel tags etc. to improve your user experience and the overall quality of our services. We use multiple such 3rd party services like Google Analytics, Branch metrics etc. We may combine personal information from one service with information, including personal information, from other services to create a rich profile of you , to better your experience on FKC - Free Ka Cash.\n" +
                "3. Location information\n" +
                "When you use FKC - Free Ka Cash services, we may collect and process information about your location. We use various technologies to determine location, including IP address, GPS, and other sensors that may, for example, provide FKC - Free Ka Cash with information on nearby devices, Wi-Fi access points and cell towers.\n" +
                "How we use this information\n" +
                "We use location information to maintain & improve services provided to you, to develop new services. These services include those provided to users within the app and via email communications that we shall send to you as mentioned above. We also use this information to offer you tailored & customized offers within the app, website and emails.\n" +
                "4. Unique application numbers\n" +
                "Certain services include a unique application number. This number and information about your installation (for example, the operating system type, application version number, etc..) may be sent to FKC - Free Ka Cash when you install or uninstall that service.\n" +
                "How we use this information\n" +
                "Operating system type & version helps us in providing best experience of FKC - Free Ka Cash for your operating system along with customizing offers displayed to you. Information about Installing and uninstalling of other services helps us in keeping track of offers that are common between these and FKC - Free Ka Cash and thus giving you best experience and performance within the app.\n" +
                "5. Local storage\n" +
                "We may collect and store information locally on your device using mechanisms such as application data, caches.\n" +
                "How we use this information\n" +
                "This information is used to (a) maintain your login session on FKC - Free Ka Cash (b) this information may also be used from time-to-time to sync with FKC - Free Ka Cash servers and update the tasks and services that we provide to you within the app for your next usage.\n" +
                "6. Cookies and similar technologies\n" +
                "We and our partners use various technologies to collect and store information when you visit a FKC - Free Ka Cash service, and this may include using cookies or similar technologies to identify your browser or device. We also use these technologies to collect and store information when you interact with services we offer to our partners, such as advertising services or FKC - Free Ka Cash features that may appear on other sites or various SDKs we use for product Analytics that help us analyse the traffic.\n" +
                "How we use this information\n" +
                "We use information collected from cookies and other technologies like pixel tags, Postbacks etc. to improve your user experience and the overall quality of our services. We use multiple tools & 3rd party services like Google Analytics, Branch metrics etc. We may combine personal information from one service with information, including personal information, from other services to give you best experience within FKC - Free Ka Cash.\n" +
                "Information we share\n" +
                "We do not share your personal information with companies, organizations and individuals outside of FKC - Free Ka Cash & its partner companies unless one of the following circumstances applies:\n" +
                "With your consent\n" +
                "    \u2022 We will share device level information with companies, organizations or individuals outside of FKC - Free Ka Cash when we have your consent to do so. When you agree to our Privacy Policy, you provide us consent to share your device level information (mainly used for analytics and marketing purpose). We do not share your personally identifiable information with any entity outside FKC - Free Ka Cash.\n" +
                "\n" +
                "We may disclose to third party services certain personally identifiable information listed below:\n" +
                "    \u2022 information you provide us such as email, mobile phone number etc\n" +
                "    \u2022 information we collect as you access and use our service, including contacts in your device, application packages present on your device, email addresses, and third party accounts information on your phone, device information, location, network carrier, messages etc.\n" +
                "\n" +
                "This information is shared with third-party service providers so that we can:\n" +
                "    \u2022 personalize the app for you\n" +
                "    \u2022 perform behavioral analytics\n" +
                "    \u2022 provide advertisements about goods and services of interest to you\n" +
                "Once the User permits, we may obtain additional information such as transactional information available on your device, to personalise your experience and improve the app suggestions. This data may be shared within TIL group portals/applications including TIL ad network 'Colombia'. Please be informed that the data collection is handled securely, including transmitting it using modern cryptography (secure HTTPS connection).\n" +
                "For external processing\n" +
                "    \u2022 We provide information to our affiliates or other trusted businesses or persons to process it for us, based on our instructions and in compliance with Privacy Policy and any other appropriate confidentiality and security measures.\n" +
                "\n" +
                "For legal reasons\n" +
                "We will share personal information with companies, organizations or individuals outside of FKC - Free Ka Cash & its partner companies due to various legal reasons\n" +
                "    \u2022 meet any applicable law, regulation, legal process or enforceable governmental request.\n" +
                "    \u2022 enforce applicable Terms of Service, including investigation of potential violations.\n" +
                "    \u2022 detect, prevent, or otherwise address fraud, security or technical issues.\n" +
                "    \u2022 protect against harm to the rights, property or safety of FKC - Free Ka Cash & its partner companies, our users or the public as required or permitted by law.\n" +
                "We may share non-personally identifiable information with our partners \u00e2\u20ac\u201c like publishers, advertisers or connected sites. For example, we may share information publicly to show trends about the general use of our services.\n" +
                "Personally identifiable information may be transferred as an asset in connection with a merger or sale (including any transfers made as part of an insolvency or bankruptcy proceeding) involving all or part of our business or as part of a corporate reorganization, stock sale, or other change in control. Your visit and any dispute over privacy are subject to this policy and our terms and conditions, including limitations on damages.\n" +
                "We will only share your personal information with other companies or individuals outside of FKC - Free Ka Cash & its partner companies in the following circumstances:\n" +
                "    \u2022 As necessary to process your transactions and to maintain your account.\n" +
                "    \u2022 To complete your registration for a service provided by a third party\n" +
                "The information that we collect, including information obtained from third parties, is shared with our affiliates, meaning other companies owned, controlled or are in partnership with FKC - Free Ka Cash. Our affiliates, which can be financial and nonfinancial entities, will use such information for their everyday business purposes.\n" +
                "Links to third party sites / services\n" +
                "FKC - Free Ka Cash Site/ App may include links to other websites or apps. Such sites are governed by their respective privacy policies, which are beyond our control. Once you click on those links, use of any information you provide is governed by the privacy policy of the operator of the site you are visiting. That policy may differ from ours. If you can't find the privacy policy of any of these sites via a link from the site's homepage, you should contact the site directly for more information.\n" +
                "Any information you provide directly to a third party merchant; website or application is not covered by this privacy notice. We are not responsible for the privacy or security practices of merchants or other third parties with whom you choose to share your personal information directly. We encourage you to review the privacy policies of any third party to whom you choose to share your personal information directly.\n" +
                "Information Security\n" +
                "Ziklox has security measures in place to protect the loss, misuse, and alteration of the information under our control. Whenever you change or access your account information, we offer the use of a secure server. Once your information is in our possession we adhere to strict security guidelines, protecting it against unauthorized access.\n" +
                "Permissions that we require\n" +
                "Ziklox app for Android requires following permissions to perform normally on your device\n" +
                "1. Device & app history \u2013 Retrieve apps that are currently running on your device\n" +
                "2. Identity \u2013 Get details about different device identifiers for your device\n" +
                "3. Read & Write Contacts : We need this permission to make your signup fast & seamless. We detect email id present on your phone to assist signup process. We may also add a contact in your address book for your reference , ease of communication & timely message delivery\n" +
                "4. Location \u2013 Get location of your device and associate it with your FKC - Free Ka Cash account so as to improve delivered services get better business lead\n" +
                "5. SMS \u2013 Primary to read and Verify OTP SMS for FKC - Free Ka Cash signup and registration process. We may also use it for Analytics, Marketing & Targeting purposes.\n" +
                "6. Phone Status - Keep app performance optimized for various statuses of your phone, such as locked / unlocked status etc.\n" +
                "7. Photos/Media/Files & Storage Access - We only read and access various files stored by FKC - Free Ka Cash app on your device to keep the performance optimized.\n" +
                "8. Wi-Fi connection information \u2013 We read the status of Wi-Fi connection on your device to notify you about the same and also intimate you to use FKC - Free Ka Cash at that time so as to save on your data costs\n" +
                "9. Other Permissions such as: Receive data from Internet, full network access, prevent device from sleeping, reorder running apps, view network connections, read Google service configuration, control vibration, run at start-up, modify system settings --- We use these services to give our users best possible experience on FKC - Free Ka Cash and improve our services from time to time.\n" +
                "Grievance Contact Information" +
                "In the event you have any grievance relating to the processing of information provided by you, you may contact us at info@offers.example work .\n");

        // Bound after the text view and from the same layout, so it relies on the same
        // setContentView call.
        webPrivacyPolicy = findViewById(R.id.webPrivacyPolicy);
        // loadUrl returns at once and the page is fetched in the background. The settings and
        // client set on the next lines are set on the view itself, not passed along with this
        // call.
        webPrivacyPolicy.loadUrl("https://www.youtube.com/");
        // getSettings returns this web view's own settings object, so changes made on it apply to
        // this view without being set back.
        WebSettings webSettings = webPrivacyPolicy.getSettings();
        // Turns on the built-in zoom support, so the user can pinch to zoom the loaded page.
        webSettings.setBuiltInZoomControls(true);
        // With a plain WebViewClient installed, link taps and redirects load inside this web view
        // instead of being handed to another app such as a browser.
        webPrivacyPolicy.setWebViewClient(new WebViewClient());
        // Lets the loaded page run scripts; without this, any script-driven part of the page would
        // not work.
        webSettings.setJavaScriptEnabled(true);
    }
}
