package com.example.versatilapp;

/**
 * Clase que indica los diferentes recursos utilizados
 */
public final class R {

    private R() {
    }

    /**
     * Class que almacena los recursos de animaciones
     */
    public static final class anim {

        public static int pulse_animation = 2130772012;

        public static int slide_in_bottom = 2130772013;

        public static int slide_out_bottom = 2130772014;

        private anim() {
        }
    }

    /**
     * Clase que almacena los colores declarados
     */
    public static final class color {

        public static int EXITO = 2131034112;

        public static int FALLO = 2131034113;

        public static int PREGUNTA = 2131034114;

        public static int black = 2131034148;

        public static int btnAccion = 2131034155;

        public static int btn_contorno = 2131034156;

        public static int fechaMAS30 = 2131034207;

        public static int fechaMENOSS30 = 2131034208;

        public static int header_nav = 2131034211;

        public static int logo = 2131034214;

        public static int primariColor50 = 2131034841;

        public static int primaryColor = 2131034842;

        public static int scan_background = 2131034853;

        public static int splash_color = 2131034858;

        public static int splash_text = 2131034859;

        public static int status_bar = 2131034860;

        public static int texto = 2131034867;

        public static int white = 2131034870;

        private color() {
        }
    }

    /**
     * Clase que almacena los recursos de iconos
     */
    public static final class drawable {

        public static int abajo32 = 2131165225;

        public static int abajo50 = 2131165226;

        public static int almacen32 = 2131165306;

        public static int almacen50 = 2131165307;

        public static int arriba32 = 2131165308;

        public static int arriba50 = 2131165309;

        public static int arrow = 2131165310;

        public static int arrowback = 2131165311;

        public static int arrowdown = 2131165312;

        public static int articulo_dialog = 2131165313;

        public static int borrar50 = 2131165316;

        public static int bottom_menu_background = 2131165317;

        public static int box = 2131165318;

        public static int btn_background = 2131165319;

        public static int buscar50 = 2131165328;

        public static int capturado50 = 2131165329;

        public static int carro = 2131165330;

        public static int cerrar50 = 2131165331;

        public static int check50 = 2131165332;

        public static int citas50 = 2131165333;

        public static int conexion50 = 2131165334;

        public static int configuracion32 = 2131165335;

        public static int configuracion50 = 2131165336;

        public static int configuration = 2131165337;

        public static int consultarart50 = 2131165338;

        public static int database32 = 2131165339;

        public static int database50 = 2131165340;

        public static int engrane50 = 2131165346;

        public static int escaner50 = 2131165347;

        public static int guardar32 = 2131165348;

        public static int guardar50 = 2131165349;

        public static int history_list = 2131165350;

        public static int ic_launcher_background = 2131165355;

        public static int ic_launcher_foreground = 2131165356;

        public static int iniciar50 = 2131165365;

        public static int inventario = 2131165366;

        public static int inventarios50 = 2131165367;

        public static int llave50 = 2131165368;

        public static int location = 2131165369;

        public static int login_top_background = 2131165370;

        public static int logo = 2131165371;

        public static int logo_app = 2131165372;

        public static int logout = 2131165373;

        public static int mas = 2131165386;

        public static int mas32 = 2131165387;

        public static int mas50 = 2131165388;

        public static int menos = 2131165399;

        public static int menos32 = 2131165400;

        public static int menos50 = 2131165401;

        public static int menu_bottom_background = 2131165402;

        public static int menu_item_selector = 2131165403;

        public static int nube = 2131165454;

        public static int producto = 2131165455;

        public static int productos32 = 2131165456;

        public static int productos50 = 2131165457;

        public static int products = 2131165458;

        public static int profile = 2131165459;

        public static int rounded_background = 2131165460;

        public static int salir50 = 2131165461;

        public static int scan = 2131165462;

        public static int search_input = 2131165463;

        public static int search_input2 = 2131165464;

        public static int seleccionar32 = 2131165465;

        public static int seleccionar50 = 2131165466;

        public static int selector_checkbox = 2131165467;

        public static int settings = 2131165468;

        public static int shapespiner = 2131165469;

        public static int splashpng = 2131165470;

        public static int sql = 2131165471;

        public static int sucursal = 2131165472;

        public static int sucursal32 = 2131165473;

        public static int sucursal50 = 2131165474;

        public static int sustituir32 = 2131165475;

        public static int sustituir50 = 2131165476;

        public static int terminal = 2131165477;

        public static int terminallocal32 = 2131165478;

        public static int terminallocal50 = 2131165479;

        public static int versatil_logo = 2131165483;

        private drawable() {
        }
    }

    /**
     * Clase que almacena los recursos de fuentes
     */
    public static final class font {

        public static int segoe_ui = 2131230720;

        public static int segoe_ui_bold = 2131230721;

        public static int segoe_ui_bold_italic = 2131230722;

        public static int segoe_ui_italic = 2131230723;

        private font() {
        }
    }

    /**
     * Clase que almacena los ID
     */
    public static final class id {

        public static int articulo_cantidad = 2131296337;

        public static int articulo_scan = 2131296338;

        public static int autoCompleteTextView = 2131296343;

        public static int barra = 2131296346;

        public static int bdButton = 2131296349;

        public static int bntRestar = 2131296354;

        public static int bottom_navigation = 2131296356;

        public static int bottombAppBar = 2131296357;

        public static int btnAceptar = 2131296362;

        public static int btnCancelar = 2131296363;

        public static int btnCarro = 2131296364;

        public static int btnConnect = 2131296365;

        public static int btnEnviar = 2131296366;

        public static int btnExit = 2131296367;

        public static int btnGuardar = 2131296368;

        public static int btnHistorial = 2131296369;

        public static int btnLogin = 2131296370;

        public static int btnLoginRoot = 2131296371;

        public static int btnLogout = 2131296372;

        public static int btnLupa = 2131296373;

        public static int btnMenuUser = 2131296374;

        public static int btnProductos = 2131296375;

        public static int btnRegresa = 2131296376;

        public static int btnScanner = 2131296377;

        public static int btnSeleccionar = 2131296378;

        public static int btnSeleccionarFecha = 2131296379;

        public static int btnSetting = 2131296380;

        public static int btnSumar = 2131296381;

        public static int btnSustituir = 2131296382;

        public static int btnTest = 2131296383;

        public static int btnVer = 2131296384;

        public static int btns = 2131296385;

        public static int buttonCancelar = 2131296386;

        public static int buttonClose = 2131296387;

        public static int buttonPositive = 2131296389;

        public static int checkbox = 2131296402;

        public static int conteBoton = 2131296416;

        public static int conteBoton2 = 2131296417;

        public static int conteForm = 2131296418;

        public static int conteLogo = 2131296419;

        public static int conteLogo2 = 2131296420;

        public static int conteTitu = 2131296421;

        public static int contenedorLicencia = 2131296422;

        public static int contenedorSP = 2131296423;

        public static int contenedorSucursal = 2131296424;

        public static int contenedorTerminal = 2131296425;

        public static int customImageView = 2131296436;

        public static int drawer_layout = 2131296467;

        public static int editTextCantidad = 2131296474;

        public static int etBaseDatos = 2131296482;

        public static int etNumCliente = 2131296483;

        public static int etObservacion = 2131296484;

        public static int etPass = 2131296485;

        public static int etPassRoot = 2131296486;

        public static int etPuerto = 2131296487;

        public static int etServidor = 2131296488;

        public static int etUsuario = 2131296489;

        public static int fragment_container = 2131296507;

        public static int imageView = 2131296531;

        public static int imageView33 = 2131296532;

        public static int imgLogo = 2131296533;

        public static int linearLayoutPrincipal = 2131296552;

        public static int mas = 2131296557;

        public static int menos = 2131296582;

        public static int navigation_drawer = 2131296623;

        public static int okButton = 2131296637;

        public static int pivote = 2131296669;

        public static int progressBar = 2131296673;

        public static int progressBar3 = 2131296674;

        public static int progressBar33 = 2131296675;

        public static int radioOption1 = 2131296679;

        public static int radioOption2 = 2131296680;

        public static int recyclerView = 2131296683;

        public static int recyclerViewArticulos = 2131296684;

        public static int recyclerViewInventario = 2131296685;

        public static int searchView = 2131296704;

        public static int spDescripcion = 2131296733;

        public static int spLicencias = 2131296734;

        public static int spSucursal = 2131296735;

        public static int spTerminal = 2131296736;

        public static int statusTextView = 2131296755;

        public static int textInputLayoutPassword = 2131296778;

        public static int textMas = 2131296779;

        public static int textMenos = 2131296780;

        public static int textView08 = 2131296785;

        public static int textView2 = 2131296786;

        public static int textView8 = 2131296787;

        public static int textViewCodigo = 2131296788;

        public static int textViewCodigoAlterno = 2131296789;

        public static int textViewNombre = 2131296790;

        public static int textViewTitle = 2131296791;

        public static int textbtnCancelar = 2131296795;

        public static int textsustituir = 2131296802;

        public static int toolbar = 2131296808;

        public static int tvAjuste = 2131296820;

        public static int tvAlm = 2131296821;

        public static int tvBarras = 2131296822;

        public static int tvCantidad = 2131296823;

        public static int tvExistenciaActual = 2131296824;

        public static int tvExistenciaAnterior = 2131296825;

        public static int tvFecha = 2131296826;

        public static int tvFechaCaptura = 2131296827;

        public static int tvId = 2131296828;

        public static int tvIdAlterno = 2131296829;

        public static int tvInventario = 2131296830;

        public static int tvMessage = 2131296831;

        public static int tvNombre = 2131296832;

        public static int tvNuevaExistencia = 2131296833;

        public static int tvObservacion = 2131296834;

        public static int tvPrecio = 2131296835;

        public static int tvProducto = 2131296836;

        public static int tvSucursal = 2131296837;

        public static int tvTerminal = 2131296838;

        public static int tvUI = 2131296839;

        public static int tvUltimoInv = 2131296840;

        public static int tvVersion = 2131296841;

        public static int tvVigencia = 2131296842;

        public static int tvuserdata = 2131296843;

        public static int txtNombre = 2131296844;

        public static int userInfoLayout = 2131296850;

        private id() {
        }
    }

    /**
     * Clase que almacena los Layout
     */
    public static final class layout {

        public static int activity_almacen_list = 2131492892;

        public static int activity_articulos = 2131492893;

        public static int activity_db_settings = 2131492894;

        public static int activity_detalle_inventario = 2131492895;

        public static int activity_home = 2131492896;

        public static int activity_licencia_settings = 2131492897;

        public static int activity_login = 2131492898;

        public static int activity_menu_settings = 2131492899;

        public static int activity_menu_usuario = 2131492900;

        public static int activity_pruebabottom = 2131492901;

        public static int activity_root = 2131492902;

        public static int activity_splash_screen = 2131492903;

        public static int activity_sucursal = 2131492904;

        public static int activity_sucursales_list = 2131492905;

        public static int activity_terminal_list = 2131492906;

        public static int activity_version_sqlserver = 2131492907;

        public static int bottom_sheet_layout = 2131492908;

        public static int bottom_sheet_layout25 = 2131492909;

        public static int componente_inventario = 2131492910;

        public static int componentealmacen = 2131492911;

        public static int componentedetalle = 2131492912;

        public static int componenteproducto = 2131492913;

        public static int componenteproductocarrito = 2131492914;

        public static int componenteterminal = 2131492915;

        public static int componntesucursal = 2131492916;

        public static int custom_dialog = 2131492917;

        public static int custom_dialog_terminal = 2131492918;

        public static int custom_progress_dialog = 2131492919;

        public static int fragment_b_d_exito_dialog = 2131492935;

        public static int fragment_carrito = 2131492936;

        public static int fragment_custom_dialog_eliminar = 2131492937;

        public static int fragment_exito_dialog = 2131492938;

        public static int fragment_fallo_dialog = 2131492939;

        public static int fragment_inventario = 2131492940;

        public static int fragment_motivo_dialog = 2131492941;

        public static int fragment_productos = 2131492942;

        public static int fragment_progress_dialog = 2131492943;

        public static int fragment_status_dialog = 2131492944;

        public static int fragment_version_dialog = 2131492945;

        public static int item_articulo = 2131492946;

        public static int nav_header = 2131492998;

        private layout() {
        }
    }

    /**
     * Clase que almacena los menu
     */
    public static final class menu {

        public static int bottom_menu = 2131623936;

        public static int nav_menu = 2131623937;

        private menu() {
        }
    }

    /**
     * Clase que almacena los recursos mipmap
     */
    public static final class mipmap {

        public static int ic_launcher = 2131689472;

        public static int ic_launcher_foreground = 2131689473;

        public static int ic_launcher_round = 2131689474;

        private mipmap() {
        }
    }

    /**
     * Clase que almacena los String del proyecto
     */
    public static final class string {

        public static int Versatil_app = 2131886080;

        public static int almacen = 2131886108;

        public static int app_name = 2131886110;

        public static int boximage = 2131886119;

        public static int buscar = 2131886120;

        public static int desc_logo = 2131886126;

        public static int descripcion = 2131886127;

        public static int escribe_el_usuario = 2131886130;

        public static int hello_blank_fragment = 2131886134;

        public static int iniciar = 2131886137;

        public static int inventario = 2131886138;

        public static int nav_close = 2131886249;

        public static int nav_open = 2131886250;

        public static int navigation_drawer_close = 2131886251;

        public static int navigation_drawer_open = 2131886252;

        public static int pass = 2131886253;

        public static int recuerdame = 2131886259;

        public static int seleccione_el_almacen = 2131886264;

        public static int seleccione_la_sucursal = 2131886265;

        public static int user = 2131886269;

        public static int versatil_logo = 2131886270;

        private string() {
        }
    }

    /**
     * Clase que almacena los estilos creados
     */
    public static final class style {

        public static int Base_Theme_VersatilApp = 2131951736;

        public static int CustomButtonStyle = 2131951907;

        public static int DialogAnimation = 2131951908;

        public static int SearchViewStyle = 2131951960;

        private style() {
        }
    }

    /**
     * Clase que almacena Archivos xml de configuración
     */
    public static final class xml {

        public static int backup_rules = 2132082688;

        public static int data_extraction_rules = 2132082689;

        private xml() {
        }
    }
}
